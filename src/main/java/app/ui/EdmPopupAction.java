/*
 * Click action for the email push cell. When its entry conditions hold, a boolean setting chooses
 * between sending EdmPopupCancelEvent to the login view model and calling EdmSettingHelper
 * directly. It always returns Unit.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.setting.serverpush.compose.login.PushSettingsLoginVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EdmPopupAction extends Lambda implements Function0 {

    public final boolean isEmailPushEnabled;
    
    public final EmailPushCell cell;
    
    public final Context context;

    public final PushSettingsLoginVM viewModel;

    public EdmPopupAction(boolean z, EmailPushCell sc, Context context, PushSettingsLoginVM pushSettingsLoginVM) {
        super(0);
        this.isEmailPushEnabled = z;
        this.cell = sc;
        this.context = context;
        this.viewModel = pushSettingsLoginVM;
    }

    @Override
    public Object invoke() {

        // Goes on if email push is already enabled, or the cell's email switch is inactive, or the
        // notification channel for click_email_push_cell is enabled. Example: not enabled, switch
        // active and channel off does nothing.
        if (this.isEmailPushEnabled || !this.cell.emailSwitch.isActive()
                || NotificationUtils.isChannelEnabledFor(this.context, "click_email_push_cell")) {
            // When edm_setting_binding_popup reads true, the view model gets the cancel event.
            // Otherwise the click goes to EdmSettingHelper.
            if (SettingsProvider.getPrimaryProvider().getBooleanValue(31744,
                    "edm_setting_binding_popup", true, false)) {
                this.viewModel.handleAction(EdmPopupCancelEvent.INSTANCE);
            }else{
                EdmSettingHelper.handleClick();
            }
        }
        
        return Unit.INSTANCE;
    }
}
