/*
 * Function0 that forwards invoke to recordOnDown on the wrapped RecordControlCallback and returns
 * Unit, so the method can be passed as a no-argument function.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RecordOnDownReference extends FunctionReferenceBase implements Function0 {
    public RecordOnDownReference(RecordControlCallback recordControlCallback) {
        super(0, recordControlCallback, RecordControlCallback.class, "recordOnDown", "recordOnDown()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((RecordControlCallback) this.receiver).recordOnDown();
        return Unit.INSTANCE;
    }
}
