/*
 * Posts the block to IdleTaskScheduler2.handler, treating the number argument as a delay instead
 * of an executor key; null means no delay. The result is always null, so callers never get the
 * block's value.
 */
package app.ui;

import Y.ARunnableS25S1200000_23;

import android.os.Handler;

import kotlin.jvm.functions.Function0;

public final class HandlerTaskRunner implements TaskRunner9 {
    public static final HandlerTaskRunner INSTANCE = new HandlerTaskRunner();

    @Override
    public Object schedule(Integer num, String str, Function0<? extends Object> block, Function0<? extends Object> function0) {
        int i2;
        if (num != null) {
            i2 = num.intValue();
        } else {
            i2 = 0;
        }
        Handler handler = IdleTaskScheduler2.handler;
        // The int is widened to long, so num 500 becomes a delay of 500L passed to postDelayed.
        long j = i2;
        if (handler == null) {
            handler = null;
        }
        // Mode 2 tells this runnable apart from the executor runner's mode 1, which uses the same
        // runnable class.
        ViewUtils2.postDelayed(j, handler, new ARunnableS25S1200000_23(block, function0, str, 2));
        return null;
    }
}
