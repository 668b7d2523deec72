/*
 * Kotlin Function1 bound to SeekBarSizeMapper's restoreProgress. It unboxes the float size, passes
 * it to setProgressForSize on the bound mapper and returns Unit; a null size throws a
 * NullPointerException when unboxed.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProgressRestoreForwarder extends FunctionReferenceImpl implements Function1<Float, Unit> {
    public ProgressRestoreForwarder(SeekBarSizeMapper seekBarSizeMapper) {
        super(1, seekBarSizeMapper, SeekBarSizeMapper.class, "restoreProgress", "restoreProgress(F)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Float size) {
        float sizeValue = size.floatValue();
        ((SeekBarSizeMapper) this.receiver).setProgressForSize(sizeValue);
        return Unit.INSTANCE;
    }
}
