/*
 * Walks up from a view through its parents and returns the first FeedBottomBannerView it meets,
 * including the starting view itself.
 */
package app.ui;

import android.view.View;
import android.view.ViewParent;

import com.ss.android.ugc.aweme.base.ui.bottom.banner.FeedBottomBannerView;

/**
 * 从父容器链路中查找底部横幅视图。
 */
public final class BottomBannerViewFinder {

    public static View findBottomBannerView(View view) {
        if (view instanceof FeedBottomBannerView) {
            return view;
        }
        if (view == null) {
            return null;
        }
        ViewParent parent = view.getParent();
        // A parent that is not a View becomes null, which ends the climb with a null result.
        View parentView = (View) (parent instanceof View ? parent : null);
        return findBottomBannerView(parentView);
    }
}
