/*
 * Turns the integer option "feed_viewpager_scroll_page_offset_opt" into a boxed Float page-offset
 * fraction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FeedViewPagerScrollOffsetValue extends FunctionBase<Object> implements Function0<Object> {

    public FeedViewPagerScrollOffsetValue() {
        super(0);
    }

    // Maps the experiment option to a page offset fraction; unknown options give no offset.
    @Override
    public final Object invoke() {
        // Options 1 to 4 step up by 0.05 each, so option 3 gives 0.15f. Option 0 reaches the final
        // branch and gives 0.0f, matching the case where FeedViewPagerScrollDisabledValue reports
        // true.
        int option = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "feed_viewpager_scroll_page_offset_opt", true);
        if (option == 1) {
            return Float.valueOf(0.05f);
        }
        if (option == 2) {
            return Float.valueOf(0.1f);
        }
        if (option == 3) {
            return Float.valueOf(0.15f);
        }
        if (option == 4) {
            return Float.valueOf(0.2f);
        }
        return Float.valueOf(0.0f);
    }
}
