/*
 * Reads the launch setting once when built, so later setting changes do not update that instance.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.broadcast.LiveTryModeLaunchBroadcastOptSetting;

public final class LaunchOptFlag {
    public boolean enabled;

    public LaunchOptFlag() {
        this.enabled = LiveTryModeLaunchBroadcastOptSetting.INSTANCE.enable();
    }
}
