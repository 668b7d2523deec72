/*
 * Turns pointer scroll events on the feed's vertical pager into single-item moves. Each move is
 * bracketed by beginRecord and endRecord on the component's optional scroll-record ability. The
 * event is consumed only when the pager actually moved; otherwise normal dispatch continues.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.ss.android.ugc.aweme.common.widget.VerticalViewPager;
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;
import com.ss.android.ugc.feed.platform.panel.viewpager.ViewPagerPanelComponent;
import com.ss.android.ugc.feed.platform.tablet.ITabletExternalDeviceFeedScrollRecordAbility;

public final class GenericMotionListener implements View.OnGenericMotionListener {

    public final VerticalViewPager pager;
    public final ViewPagerPanelComponent component;

    public GenericMotionListener(VerticalViewPager pager, ViewPagerPanelComponent component) {
        this.pager = pager;
        this.component = component;
    }

    // A pointer scroll (e.g. mouse wheel) on an idle pager moves it by one page.
    @Override
    public final boolean onGenericMotion(View view, MotionEvent event) {
        // These are the Android constants SOURCE_CLASS_POINTER, ACTION_SCROLL and an idle scroll
        // state, so touch input and wheel events during a drag or settle return false.
        if ((event.getSource() & 2) != 0
                && event.getAction() == 8
                && this.pager.getScrollState() == 0) {
            IFeedPanelPlatformAbility panelAbility = this.component.getFeedPanelAbility();
            // A missing panel ability, or one that reports a scroll in progress, leaves the event
            // unhandled.
            if (panelAbility == null || panelAbility.isScrolling()) {
                return false;
            }
            FeedLogger.instance.log(
                "common_feed",
                3,
                "ViewPagerPanelComponent",
                "onGenericMotionEvent action scroll");
            // Axis 9 is AXIS_VSCROLL. A negative value advances and zero or positive goes back;
            // for example, at item 4 an axis of -1.0 moves to 5 and 1.0 moves to 3.
            float axis = event.getAxisValue(9);
            if (axis < 0.0f) {
                // At the last item nothing moves and the method falls through to return false.
                if (this.pager.canScrollVertically(1)) {
                    ITabletExternalDeviceFeedScrollRecordAbility ability =
                        (ITabletExternalDeviceFeedScrollRecordAbility) this.component.scrollRecordAbility.getValue();
                    if (ability != null) {
                        ability.beginRecord();
                    }
                    this.pager.setCurrentItem(this.pager.getCurrentItem() + 1);
                    // The record ability is fetched again after the move; a null result just skips
                    // recording.
                    ITabletExternalDeviceFeedScrollRecordAbility ability2 =
                        (ITabletExternalDeviceFeedScrollRecordAbility) this.component.scrollRecordAbility.getValue();
                    if (ability2 != null) {
                        ability2.endRecord();
                    }
                    return true;
                }
            } else if (this.pager.canScrollVertically(-1)) {
                ITabletExternalDeviceFeedScrollRecordAbility ability3 =
                    (ITabletExternalDeviceFeedScrollRecordAbility) this.component.scrollRecordAbility.getValue();
                if (ability3 != null) {
                    ability3.beginRecord();
                }
                this.pager.setCurrentItem(this.pager.getCurrentItem() - 1);
                ITabletExternalDeviceFeedScrollRecordAbility ability4 =
                    (ITabletExternalDeviceFeedScrollRecordAbility) this.component.scrollRecordAbility.getValue();
                if (ability4 != null) {
                    ability4.endRecord();
                    return true;
                }
                return true;
            }
        }
        return false;
    }
}
