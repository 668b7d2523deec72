/*
 * Handles a popup result on the manage-account screen by leaving a business account or switching
 * to a pro account, depending on the flag captured at construction. Both paths prepare the pro
 * account services first and pass the same AccountSwitchCallback, built from the activity and the
 * popup taken from the PopupHolder argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.I18nSettingManageMyAccountActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ManageAccountCallback implements Function1 {
    public final I18nSettingManageMyAccountActivity activity;
    public final boolean businessAccount;

    public ManageAccountCallback(I18nSettingManageMyAccountActivity i18nSettingManageMyAccountActivity, boolean z) {
        this.activity = i18nSettingManageMyAccountActivity;
        this.businessAccount = z;
    }

    @Override
    public final Object invoke(Object obj) {
        I18nSettingManageMyAccountActivity i18nSettingManageMyAccountActivity = this.activity;
        boolean z = this.businessAccount;
        // The argument must be a PopupHolder; any other type throws ClassCastException.
        PopupHolder popupHolder = (PopupHolder) obj;
        String pageId = I18nSettingManageMyAccountActivity._pnsPageId;
        Popup popup = popupHolder.popup;
        AccountSwitchCallback callback = new AccountSwitchCallback(i18nSettingManageMyAccountActivity, popup, 0);
        // A business account is left; otherwise the account is switched to a pro account.
        if (z) {
            // Prepare runs before the shared instance is read on both paths.
            ProAccountServices.prepare();
            ProAccountServices.instance.getAccountService().quitBusinessAccount(callback);
        } else {
            ProAccountServices.prepare();
            ProAccountServices.instance.getAccountService().switchProAccount(0, null, null, 0, callback);
        }
        return Unit.INSTANCE;
    }
}
