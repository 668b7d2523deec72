/*
 * Runs the bridge's pre-SDK-login work, on an executor when the foundation bridge API reports
 * async login enabled and on the calling thread otherwise. The step is wrapped in trace begin and
 * end markers.
 */
package app.ui;

import lambdas.IndexedRunnable;

import com.ss.android.ugc.aweme.im.saas.host.api.foundation.IMFoundationBridgeApi;

public final class BeforeSdkLoginTask implements Runnable {
    public final ClientWrapperBridgeImpl bridge;

    public BeforeSdkLoginTask(ClientWrapperBridgeImpl clientWrapperBridgeImpl) {
        this.bridge = clientWrapperBridgeImpl;
    }

    @Override
    public final void run() {
        TraceLogger.begin("ClientWrapperBridgeImpl@2a44.beforeSDKLogin$1");
        try {
            IMFoundationBridgeApi.INSTANCE.getClass();
            IMFoundationBridgeApi iMFoundationBridgeApi = BridgeApiProvider.getApi();
            // A missing bridge API also takes the synchronous path.
            if (iMFoundationBridgeApi != null && iMFoundationBridgeApi.isAsyncLoginEnabled()) {
                // Case 54 of the shared runnable runs the same pre-login work on the executor.
                ExecutorHolder11.getExecutor().execute(new IndexedRunnable(this.bridge, 54));
            } else {
                this.bridge.getClass();
                ClientWrapperBridgeImpl.runBeforeSdkLogin();
            }
        } catch (Throwable e) {
            // Ignorable exceptions are swallowed and tracing ends normally; any other is rethrown,
            // and then the end marker below is not reached.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("ClientWrapperBridgeImpl@2a44.beforeSDKLogin$1");
    }
}
