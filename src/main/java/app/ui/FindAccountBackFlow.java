/*
 * Completes a find-account-back login by SMS. It binds the auth result and starts the auth flow
 * with phone binding blocked. It then sends the login tracking, login_submit and login_success
 * events, tagged with the previous login platform and the encouraged platform, and finally shows a
 * dialog and sends a new-user report.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.IPrevLoginPlatformService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class FindAccountBackFlow {
    public static void launch(LoginConfig config) {
        BindServiceProvider.bindAuthResult(config.request, "login");
        
        Bundle bundle = new Bundle();
        // Set before launchFlow so both the flow and its completion callback see the block flag.
        bundle.putBoolean("block_bind_phone", true);
        
        // Passes no logout context and false for both flags; completion is delivered to a
        // BundleCallback holding the same bundle rather than awaited here.
        AuthFlowLauncher.launchFlow(bundle, null, false, false)
            .whenDone(new BundleCallback(bundle, 18));
            
        IPrevLoginPlatformService prevLoginService = ServiceManager.get().getService(IPrevLoginPlatformService.class);
        // Read once and reused for both the submit and success events.
        String prevLoginPlatform = (String)prevLoginService.getPlatform().getValue();
        
        ParamsBuilder params = new ParamsBuilder();
        params.putString("platform", "sms_verification");
        params.putString("enter_type", "find_account_back");
        LoginTracker.track(params);
        
        ParamsBuilder submitParams = new ParamsBuilder();
        submitParams.putString("platform", "sms_verification");
        submitParams.putString("enter_type", "find_account_back");
        submitParams.putString("prev_login_platform", prevLoginPlatform);
        submitParams.putObject(prevLoginService.getEncouragedPlatform(), "encouraged_platform");
        EventTracker.trackEventAll("login_submit", submitParams.params);
        
        ParamsBuilder successParams = new ParamsBuilder();
        successParams.putString("enter_type", "find_account_back");
        successParams.putString("platform", "sms_verification");
        successParams.putInt(1, "status");
        successParams.putString("prev_login_platform", prevLoginPlatform);
        successParams.putInt(0, "is_register");
        successParams.putObject(prevLoginService.getEncouragedPlatform(), "encouraged_platform");
        LoginTracker.track(params);
        EventTracker.trackEventAll("login_success", successParams.params);
        
        ViewClickUtils.showDialog("b9242", null);
        NujLoginReporter.reportNujLogin();
    }
}
