/*
 * Adapts a possibly null no-argument callback into a Kotlin Function0 that runs the callback when
 * there is one and returns Unit in every case.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunCallbackFunction extends Lambda<Unit> implements Function0<Unit> {

    public final Function0<Unit> callback;

    public RunCallbackFunction(Function0<Unit> callback) {
        super(0);
        this.callback = callback;
    }

    @Override
    public Unit invoke() {
        // The field is copied to a local so the null check and the call use the same reference; a
        // null callback makes invoke do nothing.
        Function0<Unit> callback = this.callback;
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
