/*
 * Wraps a FullWidthHorizontalHelper as a one-argument Kotlin function that forwards an integer
 * position to its updatePosition method and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthHorizontalHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

// 更新横向滑动位置的函数引用
public final class FullWidthPositionRef extends FunctionReferenceImpl implements Function1 {

    /**
     * The argument is unboxed through Number, so any boxed numeric type works; null throws
     * NullPointerException and a non-number throws ClassCastException.
     */
    @Override
    public final Object invoke(Object p1) {
        ((FullWidthHorizontalHelper) this.receiver).updatePosition(((Number) p1).intValue());
        return Unit.INSTANCE;
    }

    public FullWidthPositionRef(FullWidthHorizontalHelper fullWidthHorizontalHelper) {
        super(1, fullWidthHorizontalHelper, FullWidthHorizontalHelper.class, "updatePosition", "updatePosition(I)V", 0);
    }
}
