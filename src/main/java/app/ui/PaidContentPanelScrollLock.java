/*
 * Turns a boolean change into enabling or disabling swipes on the PaidContentVideoPanel's view
 * pager, then logs the new value under the minidrama_innerFeed tag.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.innerfeed.panel.PaidContentVideoPanel;
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerAbility;

public final class PaidContentPanelScrollLock implements BooleanListener3 {
    public final PaidContentVideoPanel panel;

    public PaidContentPanelScrollLock(PaidContentVideoPanel paidContentVideoPanel) {
        this.panel = paidContentVideoPanel;
    }

    @Override
    public final void onChanged(boolean disable) {
        IViewPagerAbility viewPagerAbility = this.panel.getViewPagerAbility();
        // If the panel has no pager ability, scrolling is left as it is and only the log line is
        // written.
        if (viewPagerAbility != null) {
            viewPagerAbility.setDisableScroll(disable);
        }
        // Logs text such as "page - setDisableScroll(true)".
        LogMonitor.logI("minidrama_innerFeed", StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("page - setDisableScroll(").append(disable).append(')')));
    }
}
