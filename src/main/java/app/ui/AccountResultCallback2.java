/*
 * Routes account-operation results by kind. Kind 0 clears the add-friend navbar red dot on logout
 * after a successful action of type 2. Kind 1 ends the loading state of the account-deleted screen
 * and dismisses its loading dialog. Any other kind does nothing.
 */
package app.ui;

import android.app.Dialog;

import com.ss.android.ugc.aweme.account.agegate.activity.AccountDeletedActivity;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.reddot.RedDotService;
import com.ss.android.ugc.profile.business.ur.platform.addfriends.ProfileNavbarAddFriendProtocol;

public class AccountResultCallback2 implements AccountListener2 {

    /**
     * Selects the branch and is fixed at construction. It must match the runtime type of target,
     * since each branch casts it.
     */
    public final int kind;
    public Object target;

    public AccountResultCallback2(Object owner, int kind) {
        this.kind = kind;
        this.target = owner;
    }

    @Override
    public final void onAccountResult(int actionType, boolean success, int statusCode, User user) {
        switch (kind) {
            case 0:
                if (success && actionType == 2) {
                    RedDotService service = RedDotServiceLocator.get();
                    if (service != null) {
                        // This runs only when the red dot service is available; with no service
                        // the result is silently ignored.
                        service.clearRedDot(((ProfileNavbarAddFriendProtocol) this.target).redDotScene, DisappearInfo.LOGOUT);
                    }
                }
                return;
            case 1:
                ((AccountDeletedActivity) this.target).isLoading = false;
                DialogUtils2.dismiss((Dialog) ((AccountDeletedActivity) this.target).loadingDialog.getValue());
                return;
            default:
                return;
        }
    }
}
