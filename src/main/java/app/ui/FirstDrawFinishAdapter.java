/*
 * Wraps the component's onFirstDrawFinish as a Kotlin Function0 bound to one component, for
 * callers that take a no-argument callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FirstDrawFinishAdapter extends FunctionReferenceBase implements Function0 {
    public FirstDrawFinishAdapter(EditorProBottomComponent editorProBottomComponent) {
        super(0, editorProBottomComponent, EditorProBottomComponent.class, "onFirstDrawFinish",
                "onFirstDrawFinish()V", 0);
    }

    @Override
    public final Object invoke() {
        ((EditorProBottomComponent) this.receiver).onFirstDrawFinish();
        // Unit is returned because a Kotlin Function0 must return a value.
        return Unit.INSTANCE;
    }
}
