/*
 * Listens to the surface lifecycle of a quick live reaction video host. When the surface becomes
 * available, it calls the host's unmuteIfAllowed, unless a remote prevent-auto-play setting and
 * the device's class or score stop it. When the surface is destroyed, it calls
 * toggleControls(false) on the host. Size changes and texture updates are ignored.
 */
package app.ui;

import android.graphics.SurfaceTexture;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.exp.DMQuickLivePreventAutoPlayConfig;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.QuickLiveReactionVideoAssem;

public final class QuickLiveReactionCallback implements CustomSurfaceLifecycleListener {
    public final QuickLiveReactionVideoAssem host;

    @Override
    public final void onSurfaceSizeChanged(int i, int i2) {
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    public QuickLiveReactionCallback(QuickLiveReactionVideoAssem quickLiveReactionVideoAssem) {
        this.host = quickLiveReactionVideoAssem;
    }

    @Override
    public final void onSurfaceAvailable(int i, int i2) {
        SettingsManager instance = SettingsManager.getInstance();
        Class<DMQuickLivePreventAutoPlayConfig> cls = DMQuickLivePreventAutoPlayConfig.class;
        // PreventAutoPlayConfigHolder.DEFAULT serves both as the settings default and as the
        // replacement for a null result, so the checks below always have a config.
        DMQuickLivePreventAutoPlayConfig dMQuickLivePreventAutoPlayConfig = PreventAutoPlayConfigHolder.DEFAULT;
        DMQuickLivePreventAutoPlayConfig setting = (DMQuickLivePreventAutoPlayConfig) instance.getValue("im_live_reaction_prevent_auto_play_setting", cls, dMQuickLivePreventAutoPlayConfig);
        if (setting != null) {
            dMQuickLivePreventAutoPlayConfig = setting;
        }
        // Low-end or low-scoring devices do not start playback on their own.
        if (dMQuickLivePreventAutoPlayConfig.isEnabled() && !this.host.playState.isReady) {
            // These checks run only while the setting is enabled and the host's play state is not
            // ready; otherwise unmuteIfAllowed is reached directly.
            if (dMQuickLivePreventAutoPlayConfig.getPreventLowEndAutoPlay()) {
                if (DeviceInfo3.isLowEndDevice()) {
                    return;
                }
            }
            // The score check runs even when the low-end option is off or the device is not
            // low-end, and a score equal to the maximum also returns early. Example: with a
            // maximum of 40, a score of 40 skips unmuting and a score of 41 unmutes.
            if (DeviceInfo3.getDeviceScore() <= dMQuickLivePreventAutoPlayConfig.getMaximumDeviceScoreToPreventAutoPlay()) {
                return;
            }
        }
        this.host.unmuteIfAllowed();
    }

    @Override
    public final void onSurfaceDestroyed() {
        this.host.toggleControls(false);
    }
}
