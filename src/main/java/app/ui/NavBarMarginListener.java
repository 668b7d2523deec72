package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;

/**
 * A one-time layout change listener that, when the fragment's view fills the screen height,
 * adds the navigation bar height to the bottom margins of the title view and the content layout.
 */
public final class NavBarMarginListener implements View.OnLayoutChangeListener {
    public final AIGCGuideFragment fragment;
    public final int baseMargin;

    public NavBarMarginListener(AIGCGuideFragment fragment, int baseMargin) {
        this.fragment = fragment;
        this.baseMargin = baseMargin;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removed first so the listener runs only once, even when the height check below returns
        // early.
        view.removeOnLayoutChangeListener(this);
        View root = fragment.mView;
        if (root == null || ScreenUtils5.getScreenHeight() != root.getMeasuredHeight()) {
            return;
        }
        int navBarHeight = ScreenUtils.getNavigationBarHeight(fragment.requireSceneContext());
        TuxTextView tuxTextView = fragment.titleView;
        if (tuxTextView != null) {
            // The bottom margin becomes baseMargin plus the nav bar height, e.g. 20 + 48 = 68px.
            RtlUtils4.setMargins(tuxTextView, null, null, null, baseMargin + navBarHeight, false, 23);
        }
        FrameLayout frameLayout = fragment.contentLayout;
        if (frameLayout != null) {
            // The content sits a further 44dp + 16dp above the title's offset. At density 3 that
            // adds 132 + 48 = 180px.
            RtlUtils4.setMargins(frameLayout, null, null, null, baseMargin + DimensionUtils2.toPx(DpConverter2.dp(44)) + DimensionUtils2.toPx(DpConverter2.dp(16)) + navBarHeight, false, 23);
        }
    }
}
