/*
 * One-argument function that casts its argument to Lifecycle and returns a new
 * SovPreviewTipCardViewModel built on it; an argument of any other type throws ClassCastException.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

import kotlin.jvm.functions.Function1;

public final class LifecycleSensorAltFactory extends Lambda implements Function1 {
    public LifecycleSensorAltFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Lifecycle lifecycle = (Lifecycle) o;
        return new SovPreviewTipCardViewModel(lifecycle);
    }
}
