/*
 * Continuation chained after an auth flow task. It asks the upload service to upload the account
 * count, reports the auth action with its elapsed time, and passes the previous task's result
 * through unchanged.
 */
package app.ui;

public final class AfterLoginContextHook implements TaskContinuation {
    public final int authType;
    public final boolean isSwitchAccount;
    public final long startTime;

    public AfterLoginContextHook(int authType, long startTime, boolean isSwitchAccount) {
        this.authType = authType;
        this.isSwitchAccount = isSwitchAccount;
        this.startTime = startTime;
    }

    @Override
    public final Object then(PendingTask task) {
        int authType = this.authType;
        boolean isSwitchAccount = this.isSwitchAccount;
        long startTime = this.startTime;
        TraceLogger.begin("AfterLoginUtils@61d4.updateContextRelatedToCurrentUser$1L");
        BindServiceProvider.getUploadService().uploadAccountNum(true);
        
        // Type 2 is the logout branch chosen by AuthFlowLauncher.classifyAuthType; every other
        // type reports login unless this was an account switch.
        String method = authType == 2 ? "logout" : isSwitchAccount ? "switch_account" : "login";
        AccountAuthReporter.reportAuthAction(Long.valueOf(startTime), "UpdateUserContextHook", method);
        
        Object result = task.getResult();
        TraceLogger.end("AfterLoginUtils@61d4.updateContextRelatedToCurrentUser$1L");
        return result;
    }
}
