/*
 * Inflates a header layout and, once the view exists, sets its title's top margin from the
 * screen's width-to-height ratio. The new margin is first handed to
 * FeatureFlags105.adjustTopMargin, and the scene writes a status-bar-based margin itself only when
 * that call returns false. The DiContainer passed to the constructor is stored and returned
 * unchanged by getDiContainer.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.scene.Scene;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;
import com.ss.android.ugc.tiktok.lite.R;

public final class HeaderScene extends Scene implements DiContainerOwner {
    public TextView titleView;
    public final DiContainer diContainer;

    public HeaderScene(DiContainer container) {
        this.diContainer = container;
    }

    @Override
    public final DiContainer getDiContainer() {
        return diContainer;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the inflated view comes back without being added to container.
        return ViewUtils5.inflate(inflater, R.layout.e0l, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.titleView = (TextView) findViewById(R.id.puj);
        TextView textView = this.titleView;
        if (textView != null) {
            boolean applied = false;
            boolean isTallScreen = false;
            // The cast requires the title's layout params to be margin params, and their current
            // topMargin is passed along below.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
            float width = ScreenUtils5.getScreenWidth();
            float height = ScreenUtils5.getScreenHeight();
            float f = width / height;
            double d = f;
            int topMarginDp = 35;
            // A width-to-height ratio above 2.3 picks 25dp, otherwise 35dp: a 2400 by 1000 px
            // screen gives 2.4 and 25dp, while 1080 by 2400 gives 0.45 and 35dp.
            if (d > 2.3d) {
                isTallScreen = true;
                topMarginDp = 25;
            }
            int topMargin = DimensionUtils2.toPixelSize(DpConverter2.dpToPx(topMarginDp));
            // The font change happens only on the ratio-above-2.3 branch and only for TuxTextView
            // titles.
            if (isTallScreen && (textView instanceof TuxTextView)) {
                TuxTextView tuxTextView = (TuxTextView) textView;
                if (tuxTextView != null) {
                    tuxTextView.setTuxFont(71);
                }
            }
            // A true result counts as applied and skips the fallback below.
            if (FeatureFlags105.adjustTopMargin(textView, topMargin, marginLayoutParams.topMargin, true)) {
                applied = true;
            }
            if (!applied) {
                // Fall back to placing the title below the status bar.
                Activity mActivity = this.mActivity;
                // With no activity the status-bar height is taken as 0, so the margin is just the
                // 22dp offset.
                int statusBarHeight = mActivity != null ? ScreenUtils.getStatusBarHeight(mActivity) : 0;
                marginLayoutParams.topMargin = statusBarHeight + DensityUtils2.dpToPx(22.0);
                ViewUtils5.setLayoutParams(textView, marginLayoutParams);
            }
        }
    }
}
