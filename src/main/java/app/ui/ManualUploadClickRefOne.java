/*
 * Wraps a bound call to ActivityComponent.manualClickUploadButton as a one-argument Kotlin
 * function, so it can be passed anywhere a Function1 is expected.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ManualUploadClickRefOne extends FunctionReferenceBase implements Function1 {
    public ManualUploadClickRefOne(ActivityComponent obj) {
        super(1, obj, ActivityComponent.class, "manualClickUploadButton", "manualClickUploadButton(Z)V", 0);
    }

    @Override
    public final Object invoke(Object value) {
        // The argument is unboxed from Boolean, so a null or non-Boolean value throws.
        boolean clicked = (Boolean) value;
        ((ActivityComponent) receiver).manualClickUploadButton(clicked);
        return Unit.INSTANCE;
    }
}
