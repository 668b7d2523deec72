/*
 * Startup-state listener that runs DmtSec's delayed initialisation with its captured arguments
 * once a reported state is ready. It then removes itself from the SATRTUP phase, so later events
 * do nothing.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.sec.DmtSec;

public final class DmtSecDelayInitListener implements StateListener3 {
    public final DmtSecConfig config;
    public final boolean enabled;
    public final String label;
    public final int channel;
    public final String token;
    public final String extra;
    public final Context context;

    public DmtSecDelayInitListener(Context context, String str, int i, String str2, String str3, boolean z, DmtSecConfig config) {
        this.config = config;
        this.enabled = z;
        this.label = str;
        this.channel = i;
        this.token = str2;
        this.extra = str3;
        this.context = context;
    }

    @Override
    public final void onEvent(Object obj, Object startupState) {
        // Events whose state is not ready are ignored and the listener stays registered; the cast
        // assumes every event carries a StartupState.
        if (((StartupState) startupState).isReady()) {
            DmtSec.INSTANCE.doDelayInit(config, enabled, label, channel, token, extra, context);
            TaskScheduler2.removeListener(StartupPhase2.SATRTUP, this);
        }
    }
}
