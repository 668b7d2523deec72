/*
 * Sends an account-result callback to one of four static handlers chosen by the type given at
 * construction, and each handler casts the shared target field to the class it needs. Type 0 logs
 * the result and, on success, refreshes the popup service's data for actions 1 and 2 and sets the
 * login-state-changed flag for actions 1 to 3. Type 1 snapshots the notice count on a successful
 * action 2, type 2 forwards the result to a listener, and type 3 runs a Runnable.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.unifiedauth.service.PopupInfoServiceImpl;
import com.ss.android.ugc.aweme.unifiedauthapi.service.IPopupInfoService;

import java.lang.ref.WeakReference;

public class AccountResultDelegate implements AccountListener2 {
    // Selects which of the variant implementations below this instance runs
    public final int type;
    /**
     * Its class must match type: PopupInfoServiceImpl, AccountState2, AccountResultListener9 or
     * Runnable for types 0 to 3. Otherwise the cast throws ClassCastException when the handler
     * reaches it.
     */
    public Object target;

    public AccountResultDelegate(Object target, int type) {
        this.type = type;
        this.target = target;
    }
    @Override
    public final void onAccountResult(int action, boolean success, int guestFlag1, User guestUser) {
        // A type outside 0 to 3 matches no case, so the callback does nothing.
        switch (this.type) {
            case 0: onAccountResultImpl0(this, action, success, guestFlag1, guestUser); break;
            case 1: onAccountResultImpl1(this, action, success, guestFlag1, guestUser); break;
            case 2: onAccountResultImpl2(this, action, success, guestFlag1, guestUser); break;
            case 3: onAccountResultImpl3(this, action, success, guestFlag1, guestUser); break;
        }
    }

    public static final void onAccountResultImpl0(AccountResultDelegate _this, int action, boolean success, int guestFlag1, User guestUser) {
        StringBuilderUtils.release(StringBuilderUtils.newBuilder()
                .append("onLogin(")
                .append(success).append(", ").append(action)
                .append(", ").append(guestUser).append(')'));
        UniAuthLog.logInfo("PopupInfoServiceImpl");
        // A failed result stops after logging, so nothing is refreshed and the login-state flag
        // stays as it was.
        if (!success) return;
        if (action == 1 || action == 2) {
            UniAuthLog.logInfo("PopupInfoServiceImpl");
            ((PopupInfoServiceImpl)_this.target).refreshPopupInfo();
            ((PopupInfoServiceImpl)_this.target).fetchEdmSubscribeStatus();
            ((PopupInfoServiceImpl)_this.target).fetchSmsSettings();
            ServiceManager.get().getService(IPopupInfoService.class).setLoginStateChanged(true);
        } else if (action == 3) {
            UniAuthLog.logInfo("PopupInfoServiceImpl");
            ServiceManager.get().getService(IPopupInfoService.class).setLoginStateChanged(true);
        }
    }

    /**
     * The getClass call dereferences target first, so a null target throws NullPointerException
     * even when the result is ignored.
     */
    public static final void onAccountResultImpl1(AccountResultDelegate _this, int action, boolean success, int guestFlag1, User guestUser) {
        ((AccountState2)_this.target).getClass();
        // Only a successful action 2 updates the static count and clears countChanged before
        // asking SettingsManager to refresh.
        if (success && action == 2) {
            AccountState2.totalNoticeCount = NoticeCountManager.INSTANCE
                    .getNumTotalCount();
            AccountState2.countChanged = false;
            SettingsManager.getInstance().requestUpdate(SettingsUpdateSource.DEFAULT);
        }
    }

    public static final void onAccountResultImpl2(AccountResultDelegate _this, int action, boolean success, int guestFlag1, User guestUser) {
        // Target still holds the object strongly, so get() returns it, and the check skips
        // forwarding only when target is null.
        AccountResultListener9 accountResultEventListener9 = new WeakReference<AccountResultListener9>((AccountResultListener9)_this.target).get();
        // Passes 0 in place of the incoming guestFlag1.
        if (accountResultEventListener9 != null) {
            accountResultEventListener9
                    .onAccountResult(action, success, 0, guestUser);
        }
    }

    public static final void onAccountResultImpl3(AccountResultDelegate _this, int action, boolean success, int guestFlag1, User guestUser) {
        // A null target makes this a no-op.
        Runnable runnable = (Runnable)_this.target;
        if (runnable != null) {
            runnable.run();
        }
    }

}
