/*
 * Four-integer callback that fits a filter view and the search page's max width into the space
 * between a start offset and an end width. The first argument is the measured content width and
 * the third must be non-zero for anything to happen. The width cap comes from
 * ECSearchFilterShiftConfig.maxWidth in dp, or 229 dp when unset, converted to pixels on every
 * call. Content that would overflow the end width but fits the cap leaves the rest to the page;
 * content wider than the cap is clamped to the cap.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ab.ECSearchFilterShiftConfig;
import com.ss.android.ugc.aweme.ecommerce.search.result.ISearchResultSubPageAbility;
import com.ss.android.ugc.aweme.ecommerce.search.result.tab.ECSearchLynxFilterAssem;

import kotlin.Unit;

public final class MaxWidthAdjuster extends LambdaBase implements FourArgFunction {
    public final int $endWidth;
    public final ECSearchLynxFilterAssem $filterAssem;
    public final ISearchResultSubPageAbility $searchPageAbility;
    public final int $startOffset;

    public MaxWidthAdjuster(int startOffset, int i, ISearchResultSubPageAbility iSearchResultSubPageAbility, ECSearchLynxFilterAssem eCSearchLynxFilterAssem) {
        super(4);
        this.$startOffset = startOffset;
        this.$endWidth = i;
        this.$searchPageAbility = iSearchResultSubPageAbility;
        this.$filterAssem = eCSearchLynxFilterAssem;
    }

    /**
     * Generic entry point: unboxes the four Number arguments, delegates to the int overload and
     * returns Unit, so a non-Number argument fails the cast.
     */
    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke(((Number) obj).intValue(), ((Number) obj2).intValue(), ((Number) obj3).intValue(), ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int oldMeasure, int oldHeight, int newMeasure, int newHeight) {
        // A zero third argument skips all adjustment, and the second and fourth arguments are
        // never read.
        if (newMeasure != 0) {
            Integer maxWidth = ((ECSearchFilterShiftConfig) FilterShiftSettings.config.getValue()).maxWidth;
            // The cap is read from settings each time, so a changed config takes effect on the
            // next call.
            int widthValue = DimenUtils3.roundToInt(DpConverter.toPx(maxWidth == null ? Integer.valueOf(229) : maxWidth));
            final int nextLine = $startOffset + oldMeasure;
            // Example with start offset 400, end width 600 and a 300 px cap: content width 250
            // gives 650, past 600 and within the cap, so the page gets max width 350.
            if (nextLine > $endWidth && oldMeasure <= widthValue) {
                this.$searchPageAbility.setMaxWidth($endWidth - oldMeasure);
            } else if (newMeasure > 0 && oldMeasure > widthValue) {
                this.$searchPageAbility.setMaxWidth($endWidth - widthValue);
                final View lynxView2 = this.$filterAssem.getLynxView();
                if (lynxView2 != null) {
                    View lynxView = this.$filterAssem.getLynxView();
                    ViewGroup.LayoutParams k = lynxView != null ? lynxView.getLayoutParams() : null;
                    if (k != null) {
                        k.width = widthValue;
                        k.height = DimenUtils3.roundToInt(DpConverter.toPx(40));
                    }
                    // The helper runs on the view before the edited params are set back, so the
                    // new size is applied through setLayoutParams.
                    ViewHelper.prepareForLayout(lynxView2);
                    lynxView2.setLayoutParams(k);
                }
                // The filter view is fetched again and a layout pass requested so the new width
                // takes effect.
                View filterView = this.$filterAssem.getLynxView();
                if (filterView != null) {
                    filterView.requestLayout();
                }
            }
        }
    }
}
