/*
 * Supplies the photo container, bottom bar and bottom divider for a post-mode photo holder by
 * finding them under the host's root view. Each getter returns null when that root view or the
 * looked-up view is missing.
 */
package app.ui;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class FeedOverlayBinder extends PostModePhotoHolder {
    public FeedOverlayBinder(PostModeModel model) {
        super(model);
    }

    @Override
    public final FrameLayout getPhotoContainer() {
        View alternateRoot = this.host.rootView;
        if (alternateRoot != null) {
            return (FrameLayout) alternateRoot.findViewById(R.id.i9r);
        }
        return null;
    }

    @Override
    public final BottomBar getBottomBarView() {
        BottomBarView bottomBarView;
        View alternateRoot = this.host.rootView;
        if (alternateRoot != null) {
            View findViewById = alternateRoot.findViewById(R.id.pu9);
            if (findViewById != null) {
                // Gives the pu9 view a linear, rectangular gradient running bottom to top from the
                // first color int to 0, which is fully transparent.
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
                gradientDrawable.setColors(new int[]{1006632960, 0});
                gradientDrawable.setGradientType(0);
                gradientDrawable.setShape(0);
                findViewById.setBackground(gradientDrawable);
            }
        }
        // The root is read again, and null is returned when it or the i9p view is missing, even
        // though the gradient step above may already have run.
        View alternateRoot2 = this.host.rootView;
        if (alternateRoot2 == null || (bottomBarView = (BottomBarView) alternateRoot2.findViewById(R.id.i9p)) == null) {
            return null;
        }
        // The bar is switched out of dark color mode, then gets 11.5 vertical outer padding on
        // tablets and 13.0 on other devices.
        bottomBarView.setUseDarkColor(false);
        if (LevelConfig5018.isTablet()) {
            bottomBarView.setPaddingVerticalOut(11.5f);
            return bottomBarView;
        }
        bottomBarView.setPaddingVerticalOut(13.0f);
        return bottomBarView;
    }

    @Override
    public final View getBottomDivider() {
        View alternateRoot = this.host.rootView;
        if (alternateRoot != null) {
            return alternateRoot.findViewById(R.id.pub);
        }
        return null;
    }
}
