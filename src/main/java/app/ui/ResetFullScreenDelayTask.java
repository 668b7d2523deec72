/*
 * A Runnable that clears FullScreenConfig.active inside TraceLogger markers; it holds no state, so
 * the single shared INSTANCE can be posted any number of times.
 */
package app.ui;

// 重置全屏标记 FullScreenConfig.active
public final class ResetFullScreenDelayTask implements Runnable {

    public static final ResetFullScreenDelayTask INSTANCE = new ResetFullScreenDelayTask();

    @Override
    public void run() {
        TraceLogger.begin("EnterDetailFullscreenMask@b39f.resetFullScreenDelay$1");
        try {
            FullScreenConfig.active = false;
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("EnterDetailFullscreenMask@b39f.resetFullScreenDelay$1");
    }
}
