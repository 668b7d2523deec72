/*
 * Dims a beauty tab that is no longer selected: the title view war goes to 0.5 alpha, the icon afu
 * too when AI beauty is enabled, and the wa9 view is hidden. BeautyTabPageListener reverses this
 * on selection, and BeautyTabManager.addFilterTab applies it to a new tab so it starts dimmed.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.livesetting.broadcast.LiveAIBeautySetting;
import com.ss.android.ugc.tiktok.lite.R;

public final class BeautyTabDimHelper {
    public static final void applyTabDim(TabItem10 tab) {
        if (tab != null) {
            View customView = tab.customView;
            if (customView != null) {
                View view = customView.findViewById(R.id.war);
                if (view != null) {
                    ViewUtils5.setAlpha(view, 0.5f);
                }
            }
        }
        // A null tab reaches here untouched and returns in either branch below, so for it only the
        // setting is queried.
        LiveAIBeautySetting liveAIBeautySetting = LiveAIBeautySetting.INSTANCE;
        if (liveAIBeautySetting.enableAIBeauty()) {
            if (tab == null) {
                return;
            }
            View customView2 = tab.customView;
            if (customView2 != null) {
                View view = customView2.findViewById(R.id.afu);
                if (view != null) {
                    ViewUtils5.setAlpha(view, 0.5f);
                }
            }
        } else {
            if (tab == null) {
                return;
            }
        }
        View customView = tab.customView;
        if (customView != null) {
            View view2 = customView.findViewById(R.id.wa9);
            if (view2 != null) {
                ViewUtils.setGone(view2);
            }
        }
    }
}
