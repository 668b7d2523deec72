/*
 * Runs the push feature's pre-login step inside a trace span. It skips the step when no push
 * feature is returned and swallows throwables that the exception filter accepts.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.feature.push.PushFeature;

public final class BeforeSdkLoginRunnable implements Runnable {
    public static final BeforeSdkLoginRunnable INSTANCE = new BeforeSdkLoginRunnable();

    public final void run() {
        TraceLogger.begin("ClientWrapperBridgeImpl@2a44.beforeSDKLoginReal$1");
        try {
            PushFeature feature = PushFeature.Companion.get();
            if (feature != null) {
                feature.beforeSdkLogin();
            }
        } catch (Throwable th) {
            // A rejected throwable is rethrown at once, so the matching TraceLogger.end call below
            // does not run on that path.
            if (!ExceptionFilter.shouldCatch(th)) {
                throw th;
            }
        }
        TraceLogger.end("ClientWrapperBridgeImpl@2a44.beforeSDKLoginReal$1");
    }
}
