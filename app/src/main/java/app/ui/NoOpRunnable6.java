/*
 * Task5 whose run does nothing; the static block creates INSTANCE and calls MethodIDManager.flush
 * only when shouldRecord returned true before creation.
 */
package app.ui;

import com.bytedance.pumbaa.utility.method_id.MethodIDManager;

public final class NoOpRunnable6 implements Task5 {
    public static final NoOpRunnable6 INSTANCE;

    @Override
    public final void run() {
    }

    static {
        boolean recording = MethodIDManager.shouldRecord(72060);
        INSTANCE = new NoOpRunnable6();
        if (recording) {
            MethodIDManager.flush();
        }
    }
}
