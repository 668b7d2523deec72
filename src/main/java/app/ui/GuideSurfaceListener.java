/*
 * Handles surface events for a guide video's surface view on behalf of a GuideVideoView. When the
 * surface is destroyed, it shows the host's cover image again. When a surface becomes available,
 * it hands that surface straight to the host component's player unless a settings flag turns this
 * off. Size and texture updates are ignored.
 */
package app.ui;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.player.sdk.impl.SimplifyAsyncPlayer;
import com.ss.android.ugc.playerkit.videoview.VideoViewComponent;

public final class GuideSurfaceListener implements SurfaceTextureCallback {
    public final GuideVideoView host;
    public final BaseVideoSurfaceView surfaceView;

    public GuideSurfaceListener(GuideVideoView host, BaseVideoSurfaceView surfaceView) {
        this.host = host;
        this.surfaceView = surfaceView;
    }

    @Override
    public final void onSurfaceDestroyed() {
        // Visibility 0 is View.VISIBLE, so the still image covers the area while no surface can
        // draw.
        DraweeImageView cover = host.coverView;
        if (cover != null) {
            ViewUtils5.setViewVisibility(cover, 0);
        }
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public final void onSurfaceAvailable(int width, int height) {
        SettingsManager.getInstance().getClass();
        // The handoff runs only while this flag reads false, which is its default. It is skipped
        // when host.component or its player is still null.
        if (!SettingsManager.getBooleanValue("aigc_offline_process_preview_ui_blank_fix", false)) {
            VideoViewComponent viewComponent = host.component;
            if (viewComponent != null) {
                Surface surface = surfaceView.getSurface();
                SimplifyAsyncPlayer player = viewComponent.player;
                if (player != null) {
                    player.setSurfaceDirectly2(surface);
                }
            }
        }
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
