/*
 * Image load listener for a LiveIconView in an ImageGridView. Only a successful load acts: it
 * defers the icon's elevation setup to an IconElevationRunnable run at the icon's next pre-draw.
 * Start, failure and animatable events are ignored.
 */
package app.ui;

import android.graphics.drawable.Animatable;

import com.bytedance.android.live.design.view.icon.LiveIconView;

public final class IconLoadCallback implements ImageLoadListener5 {
    public final LiveIconView icon;
    public final ImageGridView imageGridView;

    @Override
    public final void onAnimatableSet(Animatable animatable) {
    }

    public IconLoadCallback(LiveIconView liveIconView, ImageGridView o) {
        this.icon = liveIconView;
        this.imageGridView = o;
    }

    @Override
    public final void onLoadStart() {
    }

    @Override
    public final void onLoadSuccess(int i, int i2, String str) {
        LiveIconView liveIconView = this.icon;
        if (liveIconView != null) {
            ViewPreDrawOrDetachListener.awaitPreDraw(liveIconView, new IconElevationRunnable(liveIconView, liveIconView, this.imageGridView));
        }
    }

    @Override
    public final void onLoadFailed(String str, Exception exc) {
    }
}
