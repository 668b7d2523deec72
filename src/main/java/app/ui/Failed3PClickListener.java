/*
 * Handles the continue click on the failed third-party login popup. It shows loading, logs the
 * click, then follows one of three routes. An email account logs in through the view model. A
 * mobile account gets a verification SMS whose callbacks report back to the same view model.
 * Otherwise the password login page is launched with the passport ticket. The selector supplies
 * the login info, platform, scene, context and view model that the routes read.
 */
package app.ui;

import Y.SwitchStatusConsumer;

import android.os.Bundle;
import android.view.View;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.account.api.FoundAccountForLogin;
import com.ss.android.ugc.aweme.account.login.auth.Failed3PServiceViewModel;
import com.ss.android.ugc.aweme.account.login.v2.base.CommonFlowActivity;

import kotlin.Pair;

public final class Failed3PClickListener implements View.OnClickListener {
    public final LoadingButton button;
    public final AccountTypeSelector selector;
    /**
     * emailLogin is checked before mobileLogin, so when both are true the email route runs.
     */
    public final boolean emailLogin;
    public final boolean mobileLogin;
    public final FoundAccountForLogin account;
    public final String passportTicket;

    public Failed3PClickListener(LoadingButton loadingButton, AccountTypeSelector accountTypeSelector, boolean z,
            boolean z2, FoundAccountForLogin foundAccountForLogin, String str) {
        this.button = loadingButton;
        this.selector = accountTypeSelector;
        this.emailLogin = z;
        this.mobileLogin = z2;
        this.account = foundAccountForLogin;
        this.passportTicket = str;
    }

    @Override
    public final void onClick(View view) {
        // Loading is switched on before any branch starts its request or page launch.
        this.button.setLoading(true);
        AccountTypeSelector accountTypeSelector = this.selector;
        LoginInfo loginInfo = accountTypeSelector.loginInfo;
        // Counts this showing, so a popup already shown 2 times logs popup_freq 3.
        int popupFrequency = accountTypeSelector.model.popupStats.showCount + 1;
        // is_password is 1 only when neither email nor mobile login applies, which is the
        // password-page route at the end.
        LoginEventLogger.logPopupClick(loginInfo.enterFrom, loginInfo.enterMethod, loginInfo.loginPanelType,
                accountTypeSelector.platform, accountTypeSelector.emailType, popupFrequency, PopupClickType.CONTINUE,
                accountTypeSelector.mobileType, (this.emailLogin || this.mobileLogin) ? 0 : 1);
        if (this.emailLogin) {
            Failed3PServiceViewModel model = this.selector.model;
            LoginInfo info = this.selector.loginInfo;
            String email = this.account.getEmail();
            String platform = this.selector.platform;
            int sceneValue = this.selector.sceneCode.getValue();
            model.loginWithEmail(info.enterFrom, info.enterMethod, email, platform, this.passportTicket,
                    this.selector.loginInfo.loginPanelType, true, sceneValue);
            return;
        }
        if (this.mobileLogin) {
            Failed3PServiceViewModel model = this.selector.model;
            LoginInfo info = this.selector.loginInfo;
            String enterFrom = info.enterFrom;
            String enterMethod = info.enterMethod;
            String mobile = this.account.getMobile();
            String platform = this.selector.platform;
            String ticket = this.passportTicket;
            LoginScene loginScene = this.selector.loginScene;
            String loginPanelType = this.selector.loginInfo.loginPanelType;
            // BIND_PHONE continues to the phone bind page and any other scene goes to phone
            // verification. The passport ticket travels as an extra parameter. Success passes the
            // mobile number and login context on, failure switches the model status, and cancel
            // posts TRUE to the model's result.
            SendCodeService.sendCheckSms(SendCodeService.INSTANCE, enterFrom, enterMethod, "", loginScene,
                    loginScene == LoginScene.BIND_PHONE ? NextPageType.NON1P_PHONE_BIND : NextPageType.VERIFY_PHONE,
                    "user_click", loginPanelType, null, null, null, null, null, "failed_3p_login", null, null, null,
                    48, null, MapUtils.mapOf(new Pair<>("passport_ticket", ticket)), 192384)
                    .setSuccessCallback(new SendCodeSuccessConsumer<>(model, mobile, platform, ticket, loginScene,
                            enterFrom, enterMethod))
                    .setFailureCallback(new SwitchStatusConsumer(model, 2))
                    .setCancelCallback(new AlwaysPostRunnable(model)).execute();
            return;
        }
        View panelView = this.selector.panelView;
        // The sheet's dismiss callback is only set when the panel view exists.
        if (panelView != null) {
            String sheetPageId = TuxSheet._pnsPageId;
            SheetHelper.setViewDismissCallback(panelView, new BaseSheetState());
        }
        Bundle bundle = new Bundle();
        // The passport ticket is the only extra in the bundle sent to the password page.
        ViewUtils.putString("passport_ticket", this.passportTicket, bundle);
        String flowPageId = CommonFlowActivity._pnsPageId;
        AccountTypeSelector accountTypeSelector2 = this.selector;
        // The password page opens in the VERIFY scene, and SelectorCallback is given the same
        // selector.
        ActivityLauncher.launch(accountTypeSelector2.context, NextPageType.FAILED_3P_PASSWORD_LOGIN, LoginScene.VERIFY,
                bundle, new SelectorCallback(accountTypeSelector2, 1), null);
    }
}
