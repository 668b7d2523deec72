/*
 * Runs when the icon is about to draw after its image loaded. It drops the icon's outline
 * provider, gives it an elevation of 0.5 dp converted to pixels, and hands it to the ImageGridView
 * for setup, bracketed by begin and end trace markers.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.design.view.icon.LiveIconView;

public final class IconElevationRunnable implements Runnable {
    public final View view;
    public final LiveIconView iconView;
    public final ImageGridView imageGridView;

    /**
     * When built by IconLoadCallback, view and iconView receive the same instance.
     */
    public IconElevationRunnable(LiveIconView liveIconView, LiveIconView liveIconView2, ImageGridView o) {
        this.view = liveIconView;
        this.iconView = liveIconView2;
        this.imageGridView = o;
    }

    @Override
    public final void run() {
        TraceLogger.begin("ServiceBioImageStackView@525a.loadInto$1$onLoadSuccess$$inlined$doOnPreDraw$1");
        try {
            this.iconView.setOutlineProvider(null);
            this.iconView.setElevation(ScreenUtils9.dp2px(Double.valueOf(0.5)));
            this.imageGridView.setupImageView(this.iconView);
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSuppress(e)) {
                throw e;
            }
        }
        TraceLogger.end("ServiceBioImageStackView@525a.loadInto$1$onLoadSuccess$$inlined$doOnPreDraw$1");
    }
}
