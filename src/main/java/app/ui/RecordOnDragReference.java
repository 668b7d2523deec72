/*
 * Two-argument function that unwraps a PackedOffset into its packed long and casts the second
 * argument to FloatRect. It then calls recordOnDrag on the wrapped callback and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecordOnDragReference extends FunctionReferenceBase implements Function2 {
    public RecordOnDragReference(RecordControlCallback recordControlCallback) {
        super(2, recordControlCallback, RecordControlCallback.class, "recordOnDrag", "recordOnDrag-3MmeM6k(JLandroidx/compose/ui/geometry/Rect;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        long j = ((PackedOffset) obj).packedValue;
        FloatRect rect = (FloatRect) obj2;
        ((RecordControlCallback) this.receiver).recordOnDrag(j, rect);
        return Unit.INSTANCE;
    }
}
