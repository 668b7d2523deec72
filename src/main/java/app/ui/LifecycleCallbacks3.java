/*
 * Adapts two optional no-argument Kotlin functions to the lifecycle listener: onStart runs the
 * first and onStop the second. Either one may be null, and then that event does nothing. The
 * session id is not passed to either function.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LifecycleCallbacks3 implements LifecycleListener {
    public final Function0<Unit> startCallback;
    public final Function0<Unit> stopCallback;

    public LifecycleCallbacks3(Function0<Unit> startCallback, Function0<Unit> stopCallback) {
        this.startCallback = startCallback;
        this.stopCallback = stopCallback;
    }

    @Override
    public final void onStart(String sessionId) {
        if (startCallback != null) {
            startCallback.invoke();
        }
    }

    @Override
    public final void onStop(String sessionId) {
        if (stopCallback != null) {
            stopCallback.invoke();
        }
    }
}
