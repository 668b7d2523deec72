/*
 * Decides whether a follow action may be offered for a feed item. The decision rests on an integer
 * mode that FollowGateConfigLoader loads lazily; every call rereads the shared lazy value.
 */
package app.ui;

import com.ss.android.ugc.aweme.IAccountUserService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.profile.model.User;

public final class AwemeFollowGate {
    public static final AwemeFollowGate INSTANCE = new AwemeFollowGate();
    public static final DeferredValue2 modeLazy = LazyFactory2.createLazy(new FollowGateConfigLoader());

    public static boolean isFollowModeEnabled() {
        // Any nonzero mode counts as enabled, including values that canFollowAuthor never acts on.
        return ((Number) modeLazy.getValue()).intValue() != 0;
    }

    public static boolean canFollowAuthor(Aweme aweme, boolean followEnabled) {
        if (!followEnabled) {
            return false;
        }
        // Items whose story flag is set are never eligible, whatever the mode.
        if (aweme != null && aweme.getIsTikTokStory()) {
            return false;
        }
        // Mode 2 applies to every item, mode 1 only to photo mode items
        if (((Number) modeLazy.getValue()).intValue() == 2
                || ((Number) modeLazy.getValue()).intValue() == 1 && aweme != null && AwemeExtKt.isPhotoMode(aweme)) {
            // Reached only for mode 2, or for mode 1 with a photo mode item. The result is true
            // unless the account service reports the author's uid as the current user; a null item
            // or author passes a null uid. Example: mode 1 with a non-photo item skips this block
            // and returns false.
            IAccountUserService service = AccountProxy.getUserService();
            User author = aweme != null ? aweme.getAuthor() : null;
            String uid = author != null ? author.getUid() : null;
            return !((AccountUserService) service).isCurrentUser(uid);
        }
        return false;
    }
}
