/*
 * Supplies, as a no-argument function, the link-mic id of the signed-in user: it reads the current
 * user id from UserService and looks that user up through the room controller's LinkUserLookup.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.userservice.UserService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CurrentUserLinkMicIdProvider extends Lambda implements Function0 {
    public final AdjustHost roomController;

    @Override 
    public final Object invoke() {
        LinkUserLookup userLookup = this.roomController.getLinkUserLookup();
        long userId = UserService.getInstance().user().getCurrentUserId();
        LinkUser linkUser = userLookup.getUserById(userId);
        
        // An unknown user and a null link-mic id both become the empty string, so invoke never
        // returns null.
        if (linkUser == null) {
            return "";
        }
        
        String linkMicId = linkUser.getLinkMicId();
        return linkMicId == null ? "" : linkMicId;
    }

    public CurrentUserLinkMicIdProvider(AdjustHost roomController) {
        super(0);
        this.roomController = roomController;
    }
}
