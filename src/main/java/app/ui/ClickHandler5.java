/*
 * A skeleton item binding that only carries an optional two-argument handler for a view group and
 * a motion event; the no-argument constructor stores null.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClickHandler5 implements SkeletonItemBinding {
    public final Function2<ViewGroup, MotionEvent, Unit> onClick;

    public ClickHandler5() {
        this(null);
    }

    public ClickHandler5(Function2<? super ViewGroup, ? super MotionEvent, Unit> function2) {
        // The unchecked cast drops the wildcards so the field has exact parameter types.
        this.onClick = (Function2<ViewGroup, MotionEvent, Unit>) function2;
    }
}
