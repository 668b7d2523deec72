/*
 * Function0 wrapping a RecordControlCallback; each invoke calls recordOnUp on it and returns Unit.
 * The base reference is given arity 0.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RecordOnUpReference extends FunctionReferenceBase implements Function0 {
    public RecordOnUpReference(RecordControlCallback recordControlCallback) {
        super(0, recordControlCallback, RecordControlCallback.class, "recordOnUp", "recordOnUp()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((RecordControlCallback) this.receiver).recordOnUp();
        return Unit.INSTANCE;
    }
}
