/*
 * Runnable form of DmtSec's delayed initialisation: it holds the same seven arguments as
 * DmtSecDelayInitListener and passes them to doDelayInit unconditionally, inside trace markers.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.sec.DmtSec;

public final class DmtSecDelayInitTask implements Runnable {
    public final DmtSecConfig config;
    public final boolean enabled;
    public final String label;
    public final int channel;
    public final String token;
    public final String extra;
    public final Context context;

    /**
     * Parameters arrive in a different order from the doDelayInit call; the short-named ones map
     * to label, channel, token, extra and enabled.
     */
    public DmtSecDelayInitTask(Context context, String str, int i, String str2, String str3, boolean z, DmtSecConfig config) {
        this.config = config;
        this.enabled = z;
        this.label = str;
        this.channel = i;
        this.token = str2;
        this.extra = str3;
        this.context = context;
    }

    @Override
    public final void run() {
        TraceLogger.begin("DmtSec@b504.tryDelayInitUntilFirstFeed$2");
        try {
            DmtSec.INSTANCE.doDelayInit(config, enabled, label, channel, token, extra, context);
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("DmtSec@b504.tryDelayInitUntilFirstFeed$2");
    }
}
