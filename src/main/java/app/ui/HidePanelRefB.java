package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Adapts a {@code void hidePanel()} method on {@link AiCreatePanel} into a
 * {@code Function0<kotlin.Unit>} callback.
 */
public final class HidePanelRefB extends FunctionReferenceImpl implements Function0<Unit> {
    public HidePanelRefB(AiCreatePanel receiver) {
        // Arity 0, name and signature describe hidePanel; keep them in step if it changes.
        super(0, receiver, AiCreatePanel.class, "hidePanel",
                "hidePanel()V", 0);
    }

    @Override
    public final Unit invoke() {
        ((AiCreatePanel) this.receiver).hidePanel();
        // Function0 needs a value, so Unit is returned after the call.
        return Unit.INSTANCE;
    }
}
