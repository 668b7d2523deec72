/*
 * Zero-argument function that wraps a captured double in a new PowerListFpsEvent each time it is
 * invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DoubleValueFactory extends Lambda implements Function0 {
    public final double value;

    public DoubleValueFactory(double value) {
        super(0);
        this.value = value;
    }

    @Override
    public Object invoke() {
        return new PowerListFpsEvent(value);
    }
}
