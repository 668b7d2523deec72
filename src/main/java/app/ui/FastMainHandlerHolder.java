/*
 * The static initializer creates DirectExecutorDispatcher objects for four executor types, keeps
 * only the MAIN one in fastMainHandler, and registers an asynchronous main-looper Handler under
 * the name fast-main-account. On API 28 and above, that handler comes from
 * HandlerHook.createAsync. Below API 28, it is built through reflection using the three-argument
 * Handler constructor with async set to true, falling back to a BPEAHandler when that constructor
 * does not exist. Any failure aborts class initialization.
 */
package app.ui;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.lang.reflect.Constructor;

public final class FastMainHandlerHolder {
    public static final DirectExecutorDispatcher fastMainHandler;

    static {
        try {
            new DirectExecutorDispatcher(ExecutorType.BACKGROUND);
            new DirectExecutorDispatcher(ExecutorType.IO);
            fastMainHandler = new DirectExecutorDispatcher(ExecutorType.MAIN);
            new DirectExecutorDispatcher(ExecutorType.DEFAULT);
            Looper mainLooper = Looper.getMainLooper();
            Handler asyncHandler;
            if (Build.VERSION.SDK_INT >= 28) {
                asyncHandler = HandlerHook.createAsync(mainLooper);
            } else {
                try {
                    // Only NoSuchMethodException is handled here; other reflection failures reach
                    // the outer catch.
                    Constructor<Handler> ctor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE);
                    asyncHandler = ctor.newInstance(mainLooper, null, Boolean.TRUE);
                } catch (NoSuchMethodException e) {
                    asyncHandler = new BPEAHandler(mainLooper);
                }
            }
            BuildConfigV2.registerHandler("fast-main-account", asyncHandler);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // 静态初始化块不能抛出受检异常，借泛型擦除把异常原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
