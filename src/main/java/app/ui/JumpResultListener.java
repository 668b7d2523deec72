/*
 * Attribution result callback that logs the code, the message and the success flag, then runs the
 * DownloadStarter on success or the CallbackInvoker otherwise.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class JumpResultListener implements AttributionResultCallback {
    public final Function0<Unit> onFailure;
    public final Function0<Unit> onSuccess;

    public JumpResultListener(DownloadStarter downloadStarter, CallbackInvoker callbackInvoker) {
        this.onSuccess = downloadStarter;
        this.onFailure = callbackInvoker;
    }

    @Override
    public final void onResult(int i, String str, boolean z) {
        Logger.info("GameDownloadService",
                StringBuilderPool.release(StringBuilderPool.acquire().append("handleCTAClickJump success:").append(z).append(", code:").append(i)
                .append(", msg:").append(str)));
        // Only the flag z picks the branch; the code and the message are only logged.
        if (z) {
            this.onSuccess.invoke();
        } else {
            this.onFailure.invoke();
        }
    }
}
