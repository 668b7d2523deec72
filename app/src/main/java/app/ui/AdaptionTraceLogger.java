/*
 * Builds a layout-adaption log message only when it is invoked. The four force flags are captured
 * at construction, so a caller that never asks for the text never pays to build it.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class AdaptionTraceLogger extends Lambda<Object> implements Function0<Object> {
    public final boolean $forceHideTop;
    public final boolean $forceHideBottom;
    public final boolean $forceShowTop;
    public final boolean $forceShowBottom;

    public AdaptionTraceLogger(boolean forceHideTop, boolean forceHideBottom, boolean forceShowTop, boolean forceShowBottom) {
        super(0);
        this.$forceHideTop = forceHideTop;
        this.$forceHideBottom = forceHideBottom;
        this.$forceShowTop = forceShowTop;
        this.$forceShowBottom = forceShowBottom;
    }

    @Override
    public final Object invoke() {
        // Each label is followed directly by its value with no separator, so flags true, false,
        // false, true give "[doAdaption] forceHideToptrue, forceHideBottomfalse,
        // forceShowTopfalse, forceShowBottomtrue".
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("[doAdaption] ").append("forceHideTop").append(this.$forceHideTop).append(", forceHideBottom").append(this.$forceHideBottom).append(", forceShowTop").append(this.$forceShowTop).append(", forceShowBottom").append(this.$forceShowBottom));
    }
}
