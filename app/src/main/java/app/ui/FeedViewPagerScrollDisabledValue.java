/*
 * Returns Boolean true only when the integer option "feed_viewpager_scroll_page_offset_opt" reads
 * exactly 0. FeedViewPagerScrollOffsetValue reads the same option.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FeedViewPagerScrollDisabledValue extends FunctionBase<Object> implements Function0<Object> {

    public FeedViewPagerScrollDisabledValue() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(SettingsManager2.getPrimaryProvider().getInt(31744, 0, "feed_viewpager_scroll_page_offset_opt", true) == 0);
    }
}
