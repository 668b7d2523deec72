/*
 * Positions the parts of an inflated recording layout below the status bar and above the bottom
 * inset. The rjo top bar follows the visible flag and uses the acy dimension for its top margin,
 * while the t03 and k37 views use acw. The s4p GestureView receives the DI container and a bottom
 * margin. The whole view is added to the container only when RecordInflateFlags.attachInflatedView
 * is set.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;
import com.ss.android.ugc.tiktok.lite.R;

import analytics.AnalyticsHolder;

public final class RecordTopBarInflater implements InflateListener2 {

    public final Context context;
    public final boolean visible;
    public final DiContainer diContainer;
    public final ViewGroup container;

    public RecordTopBarInflater(Context context, boolean visible, DiContainer diContainer, ViewGroup container) {
        this.context = context;
        this.visible = visible;
        this.diContainer = diContainer;
        this.container = container;
    }

    @Override
    public final void onInflateFinished(View view, int resId, ViewGroup parent) {
        View rootView = view.findViewById(R.id.t03);
        int statusBarHeight = ScreenUtils.getStatusBarHeight(context);
        View topBar = view.findViewById(R.id.rjo);
        int targetVisibility = visible ? View.VISIBLE : View.GONE;
        // The old visibility is read before the change so that AttachInfoRecomputeHelper receives
        // both the old and new values.
        int originalVisibility = topBar.getVisibility();
        topBar.setVisibility(targetVisibility);
        AttachInfoRecomputeHelper.onVisibilityChanged(originalVisibility, targetVisibility, topBar);
        int topMarginA = statusBarHeight + context.getResources().getDimensionPixelSize(R.dimen.acy);
        ViewGroup.MarginLayoutParams marginSetter = (ViewGroup.MarginLayoutParams) topBar.getLayoutParams();
        marginSetter.topMargin = topMarginA;
        ViewUtils5.setLayoutParams(topBar, marginSetter);
        int topMarginB = statusBarHeight + context.getResources().getDimensionPixelSize(R.dimen.acw);
        // t03 and k37 may be missing and are skipped when absent, whereas rjo and s4p are used
        // without null checks, so the layout must contain those two.
        if (rootView != null) {
            ViewGroup.MarginLayoutParams rootMarginSetter = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
            rootMarginSetter.topMargin = topMarginB;
            ViewUtils5.setLayoutParams(rootView, rootMarginSetter);
        }
        View gestureView = view.findViewById(R.id.k37);
        // Same value as topMarginB, so k37 sits level with t03.
        int topMarginC = statusBarHeight + context.getResources().getDimensionPixelSize(R.dimen.acw);
        if (gestureView != null) {
            ViewGroup.MarginLayoutParams gestureMarginSetter = (ViewGroup.MarginLayoutParams) gestureView.getLayoutParams();
            gestureMarginSetter.topMargin = topMarginC;
            ViewUtils5.setLayoutParams(gestureView, gestureMarginSetter);
        }
        GestureView contronsView = (GestureView) view.findViewById(R.id.s4p);
        contronsView.setObjectContainer(diContainer);
        // The cast requires s4p to have FrameLayout params. Unlike the footer, the bottom margin
        // below is replaced outright: an inset of 48 gives 48 plus 40dp converted to pixels.
        FrameLayout.LayoutParams contronsLayoutParams = (FrameLayout.LayoutParams) contronsView.getLayoutParams();
        AnalyticsHolder.INSTANCE.reportBottomInset();
        // Keep the controls 40dp above the bottom inset.
        contronsLayoutParams.bottomMargin = ScreenMetrics5.getBottomInset() + DensityUtils2.dpToPx(40.0);
        // The controls view is passed to ViewAttachTracker before its new layout params are
        // applied.
        ViewAttachTracker.track(contronsView);
        contronsView.setLayoutParams(contronsLayoutParams);
        if (RecordInflateFlags.attachInflatedView) {
            container.addView(view);
        }
    }
}
