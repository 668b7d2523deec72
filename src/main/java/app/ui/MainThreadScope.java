/*
 * Singleton coroutine-context holder bound to the main thread. The static initializer creates the
 * instance and takes the main dispatcher from CoroutineDispatchers. It also builds a BPEAHandler
 * on the main Looper. getCoroutineContext returns that main context, so coroutines started through
 * this holder run on the main dispatcher.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.coroutines.CoroutineContext;

import X._0nCB;

public final class MainThreadScope implements CoroutineContextHolder {
    public static final MainContext context;
    public static final MainThreadScope INSTANCE;
    public static final BPEAHandler handler;
    /**
     * Not assigned in the static initializer; it stays null until set elsewhere.
     */
    public static _0nCB sScope;

    static {
        MainThreadScope instance = new MainThreadScope();
        INSTANCE = instance;
        context = CoroutineDispatchers.main;
        // Built on the main Looper, so any messages it handles are processed on the main thread.
        handler = new BPEAHandler(Looper.getMainLooper());
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return context;
    }
}
