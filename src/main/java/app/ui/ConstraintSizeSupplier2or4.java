/*
 * Supplier returning 4, or 2 when FeedSpacingHelper reports low screen mode, passed through
 * DpConverter2.toDp then DimensionUtils2.toPx; the mode is rechecked on every invoke.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.container.info.ConstraintSizeVM;

import kotlin.jvm.functions.Function0;

public final class ConstraintSizeSupplier2or4 extends LambdaBase implements Function0 {
    public ConstraintSizeSupplier2or4() {
        super(0);
    }

    @Override
    public final Object invoke() {
        DeferredValue2<Integer> deferredValue2 = ConstraintSizeVM.bottomMarginState;
        int i = 4;
        if (FeedSpacingHelper.isLowScreenMode()) {
            i = 2;
        }
        return DimensionUtils2.toPx(DpConverter2.toDp(i));
    }
}
