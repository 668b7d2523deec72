/*
 * Executor that posts each task to a handler on the main looper. MainHandlerFactory3 builds that
 * handler on the first execute, not when the class loads.
 */
package app.ui;

import android.os.Handler;

import java.util.concurrent.Executor;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class MainHandlerExecutor implements Executor {
    public static final MainHandlerExecutor INSTANCE = new MainHandlerExecutor();
    public static final Lazy mainHandler = LazyKt.lazy(new MainHandlerFactory3());

    @Override
    public final void execute(Runnable runnable) {
        ViewUtils5.postRunnable((Handler) mainHandler.getValue(), runnable);
    }
}
