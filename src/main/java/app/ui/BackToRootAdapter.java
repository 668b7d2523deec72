/*
 * Wraps the component's onBackToRoot as a Kotlin Function0 bound to one component, so it can serve
 * as a no-argument callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackToRootAdapter extends FunctionReferenceBase implements Function0 {
    public BackToRootAdapter(EditorProBottomComponent editorProBottomComponent) {
        super(0, editorProBottomComponent, EditorProBottomComponent.class, "onBackToRoot",
                "onBackToRoot()V", 0);
    }

    @Override
    public final Object invoke() {
        ((EditorProBottomComponent) this.receiver).onBackToRoot();
        // Unit is returned because a Kotlin Function0 must return a value.
        return Unit.INSTANCE;
    }
}
