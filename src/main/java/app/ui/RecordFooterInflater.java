/*
 * Adjusts a freshly inflated recording footer layout. The k37 view gets a top margin of the status
 * bar height plus the acw dimension, which matches what RecordTopBarInflater gives k37. The t0h
 * view has the bottom inset added to its bottom margin. The inflated view joins the container only
 * when RecordInflateFlags.attachInflatedView is set.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;
import com.ss.android.ugc.tiktok.lite.R;

import analytics.AnalyticsHolder;

public final class RecordFooterInflater implements InflateListener2 {

    public final ViewGroup container;
    public final Context context;

    public RecordFooterInflater(ActivityHost2 host, ViewGroup container) {
        this.container = container;
        this.context = host;
    }

    @Override
    public final void onInflateFinished(View view, int resId, ViewGroup parent) {
        Context hostContext = this.context;
        AnalyticsHolder analytics = AnalyticsHolder.INSTANCE;
        analytics.reportTopInset();
        View gestureView = view.findViewById(R.id.k37);
        // The cast requires k37 to carry margin layout params, and k37 is used without a null
        // check, so the layout must contain it.
        ViewGroup.MarginLayoutParams marginSetter = (ViewGroup.MarginLayoutParams) gestureView.getLayoutParams();
        marginSetter.topMargin = ScreenUtils.getStatusBarHeight(hostContext)
                + hostContext.getResources().getDimensionPixelSize(R.dimen.acw);
        ViewUtils5.setLayoutParams(gestureView, marginSetter);
        analytics.reportBottomInset();
        View otherView = view.findViewById(R.id.t0h);
        FrameLayout.LayoutParams marginSetter2 = (FrameLayout.LayoutParams) otherView.getLayoutParams();
        // Adds to the existing bottom margin rather than replacing it, keeping the left, top and
        // right margins. For example, 16 plus an inset of 48 gives 64. The cast above requires t0h
        // to have FrameLayout params.
        marginSetter2.setMargins(marginSetter2.leftMargin, marginSetter2.topMargin, marginSetter2.rightMargin, marginSetter2.bottomMargin + ScreenMetrics5.getBottomInset());
        ViewUtils5.setLayoutParams(otherView, marginSetter2);
        if (RecordInflateFlags.attachInflatedView) {
            container.addView(view);
        }
    }
}
