/*
 * Supplier returning 8.0, or 6.0 when FeedSpacingHelper reports low screen mode, passed through
 * DpConverter2.toDp then DimensionUtils2.toPx; the mode is rechecked on every invoke.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.container.info.ConstraintSizeVM;

import kotlin.jvm.functions.Function0;

public final class ConstraintSizeSupplier6or8 extends LambdaBase implements Function0 {
    public ConstraintSizeSupplier6or8() {
        super(0);
    }

    @Override
    public final Object invoke() {
        DeferredValue2<Integer> deferredValue2 = ConstraintSizeVM.bottomMarginState;
        double d = 8.0;
        if (FeedSpacingHelper.isLowScreenMode()) {
            d = 6.0;
        }
        return DimensionUtils2.toPx(DpConverter2.toDp(d));
    }
}
