/*
 * Turns the callback-based download service into a suspend call. A request for url str, with save
 * path str2 and file name str3, gets a listener bound to a cancellable continuation and is
 * started. The function then returns that continuation's result.
 */
package app.ui;

import com.ss.android.ugc.aweme.download.component_api.DownloadServiceManager;

public final class DownloadSuspendUtil {
    public static final Object downloadFileSuspend(String str, String str2, String str3, Continuation<? super DownloadResult> continuation) {
        CancellableSuspension cancellableContinuation = new CancellableSuspension(1, IntrinsicsJvm.intercepted(continuation));
        // Cancellability is set up before the request starts, so the continuation is ready before
        // the listener can be invoked.
        cancellableContinuation.initCancellability();
        DownloadRequest newRequest = DownloadServiceManager.INSTANCE.getDownloadService().with(str);
        newRequest.savePath = str2;
        newRequest.fileName = str3;
        newRequest.listener = new DownloadContinuationListener(cancellableContinuation, 2);
        newRequest.start();
        Object result = cancellableContinuation.getResult();
        // The suspension marker means the download has not completed yet; the debug probe records
        // that suspension before the marker is returned.
        if (result == CoroutineSingletons.getCoroutineSuspended()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }
}
