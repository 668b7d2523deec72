/*
 * Bound function reference with no parameters: invoking it calls onAddDraftClicked on the stored
 * DraftEntryComponent and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnAddDraftClickedReference extends FunctionReferenceBase implements Function0 {
    @Override
    public final Object invoke() {
        ((DraftEntryComponent) this.receiver).onAddDraftClicked();
        // Unit is returned because Function0 must give back an object even for a void call.
        return Unit.INSTANCE;
    }

    public OnAddDraftClickedReference(DraftEntryComponent host) {
        super(0, host, DraftEntryComponent.class, "onAddDraftClicked", "onAddDraftClicked()V", 0);
    }
}
