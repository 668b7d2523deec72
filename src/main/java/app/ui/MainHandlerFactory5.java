/*
 * Function0 that builds a new AssemMainHandler on the main thread's Looper each time it is
 * invoked.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.assem.arch.threadpool.AssemMainHandler;

import kotlin.jvm.functions.Function0;

public final class MainHandlerFactory5 extends LambdaBase implements Function0 {
    public MainHandlerFactory5() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new AssemMainHandler(Looper.getMainLooper());
    }
}
