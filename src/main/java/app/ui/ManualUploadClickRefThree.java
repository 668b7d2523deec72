/*
 * Adapts ActivityComponent.manualClickUploadButton, bound to one receiver, into a Kotlin Function1
 * that takes a Boolean and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ManualUploadClickRefThree extends FunctionReferenceBase implements Function1 {
    public ManualUploadClickRefThree(ActivityComponent obj) {
        super(1, obj, ActivityComponent.class, "manualClickUploadButton", "manualClickUploadButton(Z)V", 0);
    }

    @Override
    public final Object invoke(Object value) {
        // Unboxing throws on null, and the cast throws on any value that is not a Boolean.
        boolean clicked = (Boolean) value;
        ((ActivityComponent) receiver).manualClickUploadButton(clicked);
        return Unit.INSTANCE;
    }
}
