package app.ui;

import kotlin.jvm.functions.Function1;

public final class SynchronizedInvoker {
    // Invokes the function with the object while holding the object's monitor
    public static final void invokeSynchronized(Function1 f, Object obj) {
        // A null obj throws NullPointerException; the monitor is released even if f throws.
        synchronized (obj) {
            f.invoke(obj);
        }
    }
}
