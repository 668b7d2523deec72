/*
 * Runs one of two one-shot global-layout callbacks, chosen by the integer given at construction,
 * with two untyped slots that the chosen handler casts. Handler 0 fires when a page's views are
 * laid out. It unregisters from the presenter's view tree, reports a page show with the time
 * elapsed since a start time held in a shared LongRef unless the page arguments turn reporting
 * off, and then sends a render-completed event carrying the container id. Handler 1 shows a bottom
 * tooltip under the host's title view when the feed config has one and the experiment allows it,
 * then unregisters from the content view.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.bytedance.android.btm.api.BtmSDK;
import com.bytedance.android.btm.api.model.PageFinder;
import com.bytedance.pipo.stellar.base.page.StellarPageAssem;
import com.bytedance.pipo.stellar.base.page.StellarPageViewModel;
import com.ss.android.ugc.aweme.tablet.api.helper.feed.PersonalizedFeedTooltipConfig;

public class PageLayoutListener2 implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * 0 runs onPageRendered, 1 runs showTooltip, and any other value does nothing.
     */
    public final int classId;
    public Object first;
    public Object second;

    public PageLayoutListener2(Object obj, Object obj2, int i) {
        this.classId = i;
        this.first = obj;
        this.second = obj2;
    }

    public static final void onPageRendered(PageLayoutListener2 listener) {
        StellarPageAssem assem = (StellarPageAssem) listener.first;
        ViewTreeObserver itemViewsTreeObserver = assem.getPresenter().getViewTreeObserver();
        // With a null observer the listener stays registered, so this handler could run again on a
        // later layout.
        if (itemViewsTreeObserver != null) {
            itemViewsTreeObserver.removeOnGlobalLayoutListener(listener);
            ListenerUtils.notifyRemoved(itemViewsTreeObserver, listener, ViewTreeObserver.OnGlobalLayoutListener.class);
        }
        PageInfo3 pageArgs = assem.getPageArgs();
        Integer num = pageArgs != null ? pageArgs.reportPageEvent : null;
        // Missing page args or a null flag still report; only an explicit 0 suppresses the
        // page-show report.
        if (num == null || num.intValue() != 0) {
            String pageId = BtmSDK.INSTANCE.getPageId(PageFinder.via(FragmentUtils.getFragment(assem)));
            StellarPageViewModel stellarViewModel = assem.getStellarViewModel();
            long currentTimeMillis = System.currentTimeMillis();
            // Elapsed since the start time in the shared ref, for example start 2000 and now 2300
            // gives 300 ms.
            long renderedAt = currentTimeMillis - ((LongRef) listener.second).element;
            stellarViewModel.pageTracker.reportPageShow(null, renderedAt, stellarViewModel.enterTime, pageId);
        }
        StellarEventReporter stellarEventReporter = StellarEventReporter.INSTANCE;
        PageInfo3 pageArgs2 = assem.getPageArgs();
        // The render-completed event is sent even without page args, with a null container id.
        String str = pageArgs2 != null ? pageArgs2.containerId : null;
        stellarEventReporter.getClass();
        StellarEventReporter.sendEvent("STELLAR_EVENT_PAGE_RENDER_COMPLETED", str);
    }

    public static final void showTooltip(PageLayoutListener2 listener) {
        PersonalizedFeedTooltipConfig tooltip = ((TooltipHost2) listener.first).getFeedConfig().tooltip;
        // Without a tooltip config, nothing is shown, but the listener is still removed below.
        if (tooltip != null) {
            TooltipHost2 host = (TooltipHost2) listener.first;
            View contentView = (View) listener.second;
            PopupDialog popup;
            AbTestManager abTestManager = AbTestManager.INSTANCE;
            if (abTestManager.getExperiments().getFeed().getTooltip().shouldShow(host.scene)) {
                TextView textView = host.titleView;
                // With no title view there is no anchor, so a null popup is stored on the host.
                if (textView == null) {
                    popup = null;
                } else {
                    TooltipBuilder tooltipBuilder = new TooltipBuilder(contentView.getContext());
                    TooltipParams tooltipParams = tooltipBuilder.params;
                    tooltipParams.anchor = textView;
                    tooltipParams.position = TooltipPosition.BOTTOM;
                    tooltipBuilder.text = tooltip.tooltipText;
                    // Auto-dismisses after 3000 ms and cannot be cancelled by the user.
                    tooltipParams.duration = 3000L;
                    tooltipParams.cancelable = false;
                    popup = tooltipBuilder.build();
                }
                // Replaces any popup the host held before, including with null.
                host.tooltipPopup = popup;
                if (popup != null) {
                    popup.show();
                }
                abTestManager.getExperiments().getFeed().getTooltip().markShown();
            }
        }
        // Runs on every path, so the tooltip check happens on one layout pass only.
        ViewUtils2.removeLayoutListener(((View) listener.second).getViewTreeObserver(), listener);
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        switch (this.classId) {
            case 0:
                onPageRendered(this);
                return;
            case 1:
                showTooltip(this);
                return;
            default:
                return;
        }
    }
}
