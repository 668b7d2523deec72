/*
 * Runs one-shot work just before a view's next draw, chosen by kind. Kinds 0 and 1 record feed
 * latency durations, end the friends latency span and unregister. Kind 2 records a screen-height
 * offset once per process, notifies the layout owner and unregisters.
 */
package app.ui;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;

// One listener shared by several views; kind selects which pre-draw body runs.
public class PreDrawDispatcher4 implements ViewTreeObserver.OnPreDrawListener {
    public final int kind;
    public Object view;
    public PreDrawDispatcher4(Object _view, int _kind) { kind = _kind; view = _view; }

    public static final boolean onPreDraw$0(PreDrawDispatcher4 __self) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Durations are now minus stored marks in elapsed milliseconds, stored as strings; with a
        // tab touch at 4200 and a pre-draw at 5000, the value is "800".
        FeedLatencyTracker.eventParams.put("duration_touch_tab_to_first_view", String.valueOf(elapsedRealtime - FeedLatencyTracker.touchTabTimeMs));
        FeedLatencyTracker.eventParams.put("duration_from_fetch_feed_to_first_view", String.valueOf(elapsedRealtime - FeedLatencyTracker.fetchFeedTimeMs));
        // Unregistering makes this fire only on the first pre-draw, so the durations measure the
        // first frame alone.
        ViewUtils2.unregisterPreDraw(((View)__self.view).getViewTreeObserver(), __self);
        LatencyMonitor.endLatency("latency_friends");
        // Returning false cancels this drawing pass; the view tree tries again on the next frame.
        return false;
    }

    public static final boolean onPreDraw$1(PreDrawDispatcher4 __self) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        FeedLatencyTracker.eventParams.put("duration_touch_tab_to_first_view", String.valueOf(elapsedRealtime - FeedLatencyTracker.touchTabTimeMs));
        FeedLatencyTracker.eventParams.put("duration_from_fetch_feed_to_first_view", String.valueOf(elapsedRealtime - FeedLatencyTracker.fetchFeedTimeMs));
        ViewUtils2.unregisterPreDraw(((View)__self.view).getViewTreeObserver(), __self);
        LatencyMonitor.endLatency("latency_friends");
        return false;
    }

    public static final boolean onPreDraw$2(PreDrawDispatcher4 __self) {
        Context context = ((LayoutChangeNotifier)__self.view).sheetView.getContext();
        // Offset is full height minus usable height minus navigation bar height; for 2400, 2300
        // and 80 pixels it is 20.
        int offset = ScreenUtils.getFullScreenHeight(context) - ScreenUtils.getScreenHeight(context) - ScreenUtils.com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight(context);
        // Only the first measurement is kept in the shared static; if it came out 0, a later
        // pre-draw computes it again.
        if(LayoutChangeNotifier.sharedOffset == 0) {
            LayoutChangeNotifier.sharedOffset = offset;
        }

        ((LayoutChangeNotifier)__self.view).notifyLayout();
        ViewUtils2.unregisterPreDraw(((LayoutChangeNotifier)__self.view).sheetView.getViewTreeObserver(), __self);
        // Unlike kinds 0 and 1, this lets the current frame draw.
        return true;
    }


    @Override
    public final boolean onPreDraw() {
        switch (kind) {
          case 0: return onPreDraw$0(this);
          case 1: return onPreDraw$1(this);
          case 2: return onPreDraw$2(this);
        }
        // For an unknown kind the frame is cancelled and the listener stays registered, so it runs
        // again on every pre-draw.
        return false;
    }

}
