/*
 * Builds shared coroutine dispatchers once, at class load, over the app's thread pools, plus a
 * fast main-thread dispatcher backed by an asynchronous Handler on the main looper.
 */
package app.ui;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.lang.reflect.Constructor;

public final class FastMainDispatchers {
    public static final ExecutorDispatcher2 cpuPool;
    public static final ExecutorDispatcher2 serialPool;
    public static final ExecutorDispatcher2 fixedPool;
    public static final CoroutineContext2 fastMainDispatcher;
    public static final ExecutorDispatcher2 defaultPool;
    public static final ExecutorDispatcher2 networkPool;

    static {
        // defaultPool and networkPool wrap the same ioExecutor, so work sent to either one
        // competes for the same threads.
        defaultPool = new ExecutorDispatcher2(ThreadPools.ioExecutor);
        networkPool = new ExecutorDispatcher2(ThreadPools.ioExecutor);
        cpuPool = new ExecutorDispatcher2(ThreadPools.cpuExecutor);
        new ExecutorDispatcher2(ThreadPools.backgroundExecutor);
        serialPool = new ExecutorDispatcher2(ThreadPools.serialExecutor);
        fixedPool = new ExecutorDispatcher2(ThreadPools.fixedExecutor);
        Looper mainLooper = Looper.getMainLooper();
        Handler handler;
        // From API 28 the asynchronous Handler comes from HandlerHook.createAsync; asynchronous
        // messages are not held back by the main looper's synchronization barriers.
        if (Build.VERSION.SDK_INT >= 28) {
            handler = HandlerHook.createAsync(mainLooper);
        } else {
            // older platforms: use the hidden async Handler constructor when it exists
            Constructor<Handler> constructor = null;
            try {
                constructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE);
            } catch (NoSuchMethodException e) {
                constructor = null;
            }
            // Passing true as the async argument makes the reflected constructor build an
            // asynchronous handler; when that constructor is missing, a BPEAHandler on the main
            // looper is used instead.
            handler = constructor != null ? (Handler) ReflectionUtils.newInstance(constructor, mainLooper, null, true) : new BPEAHandler(mainLooper);
        }
        fastMainDispatcher = DelayHelper.create("fast-main", handler);
    }
}
