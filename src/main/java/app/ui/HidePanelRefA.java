package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Adapts a {@code void hidePanel()} method on {@link AigcResultPanel2} into a
 * {@code Function0<kotlin.Unit>} callback.
 */
public final class HidePanelRefA extends FunctionReferenceImpl implements Function0<Unit> {
    public HidePanelRefA(AigcResultPanel2 receiver) {
        // Arity 0, name and signature describe hidePanel; keep them in step if that method
        // changes.
        super(0, receiver, AigcResultPanel2.class, "hidePanel",
                "hidePanel()V", 0);
    }

    @Override
    public final Unit invoke() {
        ((AigcResultPanel2) this.receiver).hidePanel();
        // Function0 needs a value, so Unit is returned after the call.
        return Unit.INSTANCE;
    }
}
