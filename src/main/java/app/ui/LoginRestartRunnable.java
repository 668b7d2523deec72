/*
 * Delayed restart task posted by LoginPostActionHook. It reports the time since the hook began and
 * asks ILoginUtilsService to restart after login with the saved bundle.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.login.ILoginUtilsService;

public final class LoginRestartRunnable implements Runnable {
    public final boolean isSwitchAccount;
    /**
     * Wall-clock millis taken when the hook started; measuring from it makes the report include
     * the posting delay.
     */
    public final long startTime;
    public final ILoginUtilsService loginService;
    public final Bundle extras;

    public LoginRestartRunnable(
            boolean isSwitchAccount,
            long startTime,
            ILoginUtilsService loginService,
            Bundle extras) {
        this.isSwitchAccount = isSwitchAccount;
        this.startTime = startTime;
        this.loginService = loginService;
        this.extras = extras;
    }

    @Override
    public final void run() {
        boolean isSwitchAccount = this.isSwitchAccount;
        long startTime = this.startTime;
        ILoginUtilsService loginService = this.loginService;
        Bundle extras = this.extras;
        TraceLogger.begin("AfterLoginActions@2557.lambda$addLoginRestartAction$6$1L");
        // Switches still report as switch_account here, but the restart call is restartAfterLogin
        // in both cases.
        String action = isSwitchAccount ? "switch_account" : "login";
        AccountAuthReporter.reportAuthAction(startTime, "LoginRestartHook", action);
        loginService.restartAfterLogin(extras);
        TraceLogger.end("AfterLoginActions@2557.lambda$addLoginRestartAction$6$1L");
    }
}
