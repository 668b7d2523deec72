/*
 * Singleton factory that, on each invoke, creates a new HandlerThread named record_task_manager,
 * starts it and returns it.
 */
package app.ui;

import android.os.HandlerThread;

import com.bytedance.pumbaa.utility.method_id.MethodIDManager;

import kotlin.jvm.functions.Function0;

public final class RecordTaskThreadProvider extends BaseLambda implements Function0<Thread> {
    public static final RecordTaskThreadProvider INSTANCE;

    static {
        // Static init is wrapped in method-id enter and exit calls; exit runs only when enter
        // returned true.
        boolean entered = MethodIDManager.enterMethod(196716);
        INSTANCE = new RecordTaskThreadProvider();
        if (entered) {
            MethodIDManager.exitMethod();
        }
    }

    public RecordTaskThreadProvider() {
        super(0);
    }

    @Override
    public final Thread invoke() {
        HandlerThread handlerThread = new HandlerThread("record_task_manager");
        handlerThread.start();
        return handlerThread;
    }
}
