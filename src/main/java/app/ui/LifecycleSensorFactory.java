/*
 * Casts its single argument to Lifecycle and wraps it in a new BottomButtonHelper on each call.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

import kotlin.jvm.functions.Function1;

public final class LifecycleSensorFactory extends Lambda implements Function1 {
    public LifecycleSensorFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Lifecycle lifecycle = (Lifecycle) o;
        return new BottomButtonHelper(lifecycle);
    }
}
