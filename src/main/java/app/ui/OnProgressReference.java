/*
 * A function reference that turns a two-argument call into onProgress on the bound callback. The
 * first argument is narrowed from a Number to an int, and the second is passed through unchanged.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OnProgressReference extends FunctionReferenceBase implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object num, Object obj) {
        // A first argument that is not a Number fails here with a ClassCastException.
        int intValue = ((Number) num).intValue();
        ((PublishListener) this.receiver).onProgress(intValue, obj);
        return Unit.INSTANCE;
    }

    public OnProgressReference(EditPageSaveLocalCallback editPageSaveLocalCallback) {
        super(2, editPageSaveLocalCallback, EditPageSaveLocalCallback.class, "onProgress", "onProgress(ILjava/lang/Object;)V", 0);
    }
}
