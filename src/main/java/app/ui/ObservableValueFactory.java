/*
 * Zero-argument factory that builds a new StateViewModel on every invocation, never reusing one.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ObservableValueFactory extends Lambda implements Function0<Object> {
    public ObservableValueFactory() { super(0); }
    @Override
    public Object invoke() {
        return new StateViewModel<>();
    }
}
