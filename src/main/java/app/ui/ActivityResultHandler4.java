/*
 * Handles activity results for account-related flows, with kind choosing one of three branches
 * that each cast target and host to specific types. Kind 0 handles switching to a personal account
 * from the manage-account settings screen. Kind 1 handles a result for the profile guide widget.
 * Kind 2 handles quitting an account through QuitBaAccountProcessor. Each branch treats only one
 * requestCode paired with resultCode 1 as success; kinds 0 and 2 then close their dialog whatever
 * the outcome.
 */
package app.ui;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.compliance.api.services.privacy.IPrivacyService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.privacy.setting.tpsc.account.ui.privateaccount.QuitBaAccountProcessor;
import com.ss.android.ugc.aweme.setting.I18nSettingManageMyAccountActivity;
import com.ss.android.ugc.aweme.setting.ISettingManagerService;
import com.ss.android.ugc.profile.business.profile.popup.BaseMyProfileGuideWidget;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;

public class ActivityResultHandler4 implements ResultListener10 {

    /**
     * Fixed branch selector; target and host must be the types that branch casts them to, or the
     * cast throws ClassCastException.
     */
    public final int kind;
    public Object target;
    /**
     * The second collaborator: a dialog for kinds 0 and 2, where it may be null, or a
     * BaseMyProfileGuideWidget for kind 1.
     */
    public Object host;

    public ActivityResultHandler4(Object target, Object host, int kind) {
        this.kind = kind;
        this.target = target;
        this.host = host;
    }

    @Override
    public final void onResult(int requestCode, int resultCode, Object data) {
        switch (kind) {
            case 0:
                I18nSettingManageMyAccountActivity i18nSettingManageMyAccountActivity = (I18nSettingManageMyAccountActivity) this.target;
                CoinTaskDialog coinTaskDialog = (CoinTaskDialog) this.host;
                String str = I18nSettingManageMyAccountActivity._pnsPageId;
                // Success is only request 14 returning result 1. Any other pair, such as 14 with
                // 0, falls to the error toast.
                if (requestCode == 14 && resultCode == 1) {
                    ((AccountUserServiceImpl) ServiceLocator31.getUserService()).clearLoggedInFlag();
                    IPrivacyService privacyService = ComplianceServiceProvider.getPrivacyService();
                    // Age-gated users get the policy accepted for the switch scene. Others get the
                    // restriction cleared and their privacy settings refreshed.
                    if (privacyService.isAgeGated()) {
                        privacyService.acceptPolicy("switch_pro_account");
                    } else {
                        privacyService.clearRestriction("switch_pro_account");
                        privacyService.refreshSettings();
                    }
                    i18nSettingManageMyAccountActivity.updateSwitchAccountItems(true);
                    ToastBuilder6 toastBuilder6 = new ToastBuilder6(i18nSettingManageMyAccountActivity);
                    toastBuilder6.setMessage(i18nSettingManageMyAccountActivity.getResources().getString(R.string.tc1));
                    toastBuilder6.show();
                    // Settings listeners are told the account type is now 1 only after the local
                    // flag, privacy state and switch items have been updated.
                    ServiceManager.get().getService(ISettingManagerService.class).onAccountTypeChanged(1);
                    MobUtils.trackEventAll("switch_to_personal_account_success", new HashMap<>());
                } else {
                    ToastBuilder2 toastBuilder2 = new ToastBuilder2(i18nSettingManageMyAccountActivity);
                    toastBuilder2.setMessage(R.string.lg2);
                    toastBuilder2.show();
                }
                // The coin task dialog is dismissed on both success and failure, but only when it
                // exists and is still showing.
                if (coinTaskDialog != null && coinTaskDialog.isDialogShowing()) {
                    coinTaskDialog.dismiss(null);
                    return;
                }
                return;
            case 1:
                // Kind 1 ignores every result except request 7 with result 1.
                if (requestCode == 7 && resultCode == 1) {
                    ((FloatingNoticeBuilder) this.target).hide();
                    HostActivity activity = ContextProvider.getActivity((BaseMyProfileGuideWidget) this.host);
                    ToastBuilder6 toastBuilder62 = new ToastBuilder6(activity);
                    toastBuilder62.setMessageRes(R.string.dwe);
                    toastBuilder62.show();
                    HostActivity hostActivity = ContextProvider.getActivity((BaseMyProfileGuideWidget) this.host);
                    // The background coroutine starts only when the relation config is disabled;
                    // when it is enabled, the toast is the last effect.
                    if (!RelationManager.INSTANCE.getConfig().isEnabled()) {
                        CoroutineLauncher8.launch(LifecycleOwnerKt.getLifecycleScope(hostActivity), Dispatchers2.background, null, new BaseMyProfileGuideAuthCenterCoroutine(hostActivity, null), 2);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                if (requestCode == 14 && resultCode == 1) {
                    // On request 14 with result 1, the current user's session is reset before the
                    // success toast and before ProfileEvent is posted.
                    CurrentUserHolder2.getUserService().getSession().reset();
                    ((QuitBaAccountProcessor) this.target).onToast.invoke(Integer.valueOf(R.string.qg7));
                    EventBus2.post(new ProfileEvent());
                } else {
                    ((QuitBaAccountProcessor) this.target).onToast.invoke(Integer.valueOf(R.string.lg2));
                }
                // Host may be null here. When present, the dialog is dismissed after either toast.
                DialogInterface dialogInterface = (DialogInterface) this.host;
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
