/*
 * Wraps the component's onBackIconClick as a Kotlin Function0 bound to one component, so it can be
 * passed as a no-argument callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackIconClickAdapter extends FunctionReferenceBase implements Function0 {
    public BackIconClickAdapter(EditorProBottomComponent editorProBottomComponent) {
        super(0, editorProBottomComponent, EditorProBottomComponent.class, "onBackIconClick",
                "onBackIconClick()V", 0);
    }

    @Override
    public final Object invoke() {
        ((EditorProBottomComponent) this.receiver).onBackIconClick();
        // Unit is returned because a Kotlin Function0 must return a value.
        return Unit.INSTANCE;
    }
}
