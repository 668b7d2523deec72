/*
 * Returns the shared frame task scheduler, and runs a function only when the frame-data debug flag
 * is exactly 1.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class MallDebugUtil {
    public static FrameTaskScheduler getFrameTaskScheduler() {
        return FrameTaskScheduler.instance.getValue();
    }

    public static void runIfDebug(Function0 function0) {
        if (DebugFlags.frameData.debug == 1) {
            function0.invoke();
        }
    }
}
