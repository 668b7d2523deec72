/*
 * Turns a logout success notification into a bridge result, completing the stored block with
 * status "loggedOut".
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

public final class LogoutCallback implements LogoutListener2 {
    public final CompletionBlock<LogoutResult> block;

    public LogoutCallback(CompletionBlock<LogoutResult> completionBlock) {
        this.block = completionBlock;
    }

    @Override
    public final void onSuccess() {
        CompletionBlock<LogoutResult> completionBlock = this.block;
        // "loggedOut" is one of the two values LogoutResult's status options allow; this path
        // never reports "cancelled".
        LogoutResult logoutResult = (LogoutResult) ModelFactory.create(LogoutResult.class, null);
        logoutResult.setStatus("loggedOut");
        BridgeCallbacks.succeed(completionBlock, logoutResult);
    }
}
