/*
 * Runnable that sets DoFrameController.LIZIZ to 0 inside a trace section. Throwables that
 * ExceptionFilter does not handle are rethrown, which skips the end marker.
 */
package app.ui;

import com.bytedance.common.jato.gfx.DoFrameController;

public final class LoginSceneDoFrameOptTask implements Runnable {

    public static final LoginSceneDoFrameOptTask INSTANCE = new LoginSceneDoFrameOptTask();

    @Override
    public final void run() {
        TraceLogger.begin("LoginSceneOpt@2e54.optDoFrame$1");
        try {
            DoFrameController.LIZIZ = 0;
        } catch (Throwable th) {
            if (!ExceptionFilter.handle(th)) {
                throw th;
            }
        }
        TraceLogger.end("LoginSceneOpt@2e54.optDoFrame$1");
    }
}
