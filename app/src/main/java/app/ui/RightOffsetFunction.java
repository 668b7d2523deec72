/*
 * Wraps Layout.getOffsetToRightOf as a two-argument function object: invoke casts its arguments to
 * a Layout and a Number and returns the resulting offset as a boxed Integer. SplitLayout passes
 * the shared INSTANCE to adjustOffset for rightward caret moves.
 */
package app.ui;

import android.text.Layout;
import android.text.StaticLayout;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RightOffsetFunction extends FunctionReferenceImpl implements Function2 {
    public static final RightOffsetFunction INSTANCE = new RightOffsetFunction();

    public RightOffsetFunction() {
        super(2, StaticLayout.class, "getOffsetToRightOf", "getOffsetToRightOf(I)I", 0);
    }

    @Override
    public final Object invoke(Object staticLayout, Object num) {
        return ((Layout) staticLayout).getOffsetToRightOf(((Number) num).intValue());
    }
}
