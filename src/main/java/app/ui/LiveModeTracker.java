/*
 * Static helpers gated on live mode and host settings. handleLiveMode runs checkTurnOffSub when
 * its mapped broadcast-mode flag is true. A null mode passes null to isTrue instead of a boolean.
 * checkTurnOffSub returns immediately for a coin host and otherwise consults the
 * turn-off-subscription setting.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.subscription.LivePcsTurnOffSubSetting;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.android.livesdkapi.host.IHostAppContext;

public final class LiveModeTracker {
    public static final void checkTurnOffSub() {
        if (ServiceManager.getService(IHostAppContext.class).isCoin()) {
            return;
        }
        if (LivePcsTurnOffSubSetting.turnOffSub()) {
            ServiceManager.getService(IHostAppContext.class).isM2();
        }
    }

    public static final void handleLiveMode(LiveMode liveMode) {
        if (LiveUtilsKt.isTrue(liveMode != null ? Boolean.valueOf(LiveTypeMapper.isBroadcastMode(liveMode)) : null)) {
            checkTurnOffSub();
        }
    }
}
