/*
 * Resolves the user for battle card messages, ignoring the user passed in. Only msgType 10 or 20
 * is attributed to the signed-in user from the user service; every other type gets no user.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.message.LinkMicBattleItemCard;
import com.bytedance.android.livesdk.userservice.UserService;

public final class BattleCardUserResolver extends PublicScreenMessageFilter<LinkMicBattleItemCard> {
    public static final BattleCardUserResolver INSTANCE = new BattleCardUserResolver();

    @Override
    public final User resolveUser(User user, Object message) {
        int msgType = ((LinkMicBattleItemCard) message).msgType;
        if (msgType != 10 && msgType != 20) {
            return null;
        }
        return (User) UserService.getInstance().user().getCurrentUser();
    }
}
