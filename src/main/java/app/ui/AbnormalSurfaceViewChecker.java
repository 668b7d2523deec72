/*
 * A Runnable that finds a feed player's SurfaceView whose last render-thread position still lies
 * on screen, then forces it to redraw by toggling its visibility to gone and back to visible. The
 * position is read by reflection, so any failure there just skips the check. run wraps the work in
 * a trace span, swallows throwables that LogExceptionHelper chooses to log, and rethrows the rest.
 */
package app.ui;

import android.graphics.Rect;
import android.view.SurfaceView;
import android.view.View;

import com.ss.android.ugc.aweme.feed.adapter.playerview.FeedVideoPlayerView;

import java.lang.reflect.Field;

public final class AbnormalSurfaceViewChecker implements Runnable {

    public final FeedVideoPlayerView playerView;

    public AbnormalSurfaceViewChecker(FeedVideoPlayerView feedVideoPlayerView) {
        this.playerView = feedVideoPlayerView;
    }

    public final void checkAbnormalSurfaceView() {
        View surfaceView = this.playerView.getVideoView();
        // A missing video view, or one that is not a SurfaceView, leaves nothing to check.
        if (surfaceView == null) {
            return;
        }
        if ((surfaceView instanceof SurfaceView)) {
            Rect rect = null;
            try {
                // Last position the render thread reported for this SurfaceView.
                Field declaredField = SurfaceView.class.getDeclaredField("mRTLastReportedPosition");
                declaredField.setAccessible(true);
                Object obj = declaredField.get(surfaceView);
                if (obj instanceof Rect) {
                    rect = (Rect) obj;
                }
                if (rect == null) {
                    return;
                }
            } catch (Exception unused) {
                // If the field is missing or cannot be read, the check ends quietly.
                return;
            }
            // Only the horizontal center is tested. On a 1080-wide screen, a rect centered at
            // x=500 counts as on screen, and so does one with a negative center.
            if (rect.centerX() < ScreenUtils.getScreenWidth(surfaceView.getContext())) {
                FeedLogger.INSTANCE.log("common_feed", 3, "SurfaceView", "abnormal case, unselected SurfaceView still on screen, try set gone/visible");
                // With the config off, the plain ViewHelper toggle is used. With it on, a
                // SurfaceVideoView gets its own applyVisibility, and other views fall back to the
                // plain toggle.
                boolean enabled = ((Boolean) SurfaceVisibilityConfig.enabled.getValue()).booleanValue();
                if (!enabled) {
                    // 8 is View.GONE and 0 is View.VISIBLE.
                    ViewHelper.setVisibility(8, surfaceView);
                    ViewHelper.setVisibility(0, surfaceView);
                    return;
                }
                if (surfaceView instanceof SurfaceVideoView) {
                    SurfaceVideoView surfaceVideoView = (SurfaceVideoView) surfaceView;
                    surfaceVideoView.applyVisibility(8, true);
                    surfaceVideoView.applyVisibility(0, true);
                    return;
                }
                ViewHelper.setVisibility(8, surfaceView);
                ViewHelper.setVisibility(0, surfaceView);
            }
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("FeedVideoPlayerView@2bfc.checkAbnormalSurfaceViewCase$1");
        try {
            checkAbnormalSurfaceView();
        } catch (Throwable th) {
            if (!LogExceptionHelper.shouldLog(th)) {
                throw th;
            }
        }
        TraceLogger.end("FeedVideoPlayerView@2bfc.checkAbnormalSurfaceViewCase$1");
    }
}
