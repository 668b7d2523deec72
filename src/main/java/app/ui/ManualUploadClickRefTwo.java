/*
 * Exposes a bound reference to ActivityComponent.manualClickUploadButton as a Function1, so
 * callers can pass the click handler as a plain function.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ManualUploadClickRefTwo extends FunctionReferenceBase implements Function1 {
    public ManualUploadClickRefTwo(ActivityComponent obj) {
        super(1, obj, ActivityComponent.class, "manualClickUploadButton", "manualClickUploadButton(Z)V", 0);
    }

    @Override
    public final Object invoke(Object value) {
        // The boxed Boolean is unboxed here; passing null throws NullPointerException.
        boolean clicked = (Boolean) value;
        ((ActivityComponent) receiver).manualClickUploadButton(clicked);
        return Unit.INSTANCE;
    }
}
