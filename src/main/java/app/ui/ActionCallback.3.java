/*
 * Adapts a Kotlin Function0 to MotionCallback. The function runs once for each onSuccess call, and
 * onCancel does nothing, so a cancelled motion never triggers it.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionCallback implements MotionCallback {
    public final Function0<Unit> callback;

    public ActionCallback(Function0<Unit> function0) {
        this.callback = function0;
    }

    @Override
    public void onCancel(AnimatedFraction animate) {
    }

    @Override
    public void onSuccess(AnimatedFraction animate) {
        this.callback.invoke();
    }
}
