/*
 * Call handler that reads countA and countB from the shared dislikeAbility instance, creating it
 * on first use with double-checked locking, and returns them as a two-element int array.
 */
package app.ui;

import android.content.Context;

import cs.bd.sysinfo.dislikeAbility;

public final class ExtraStatsProvider extends CallHandler {
    @Override
    public final Object invoke3(long tickHint, String reportType, Object extra) {
        int[] defaults = {0, 0};
        try {
            Context ctx = AppContextHolder3.instance.appContext;
            if (dislikeAbility.instance == null) {
                synchronized (dislikeAbility.class) {
                    if (dislikeAbility.instance == null) {
                        dislikeAbility.instance = new dislikeAbility(ctx);
                    }
                }
            }
            dislikeAbility svc = dislikeAbility.instance;
            int a = svc.countA;
            int b = svc.countB;
            // The call's long argument is stored as the instance's sessionId.
            svc.sessionId = tickHint;
            return new int[]{a, b};
        } catch (Throwable t) {
            // Any error returns {0, 0}.
            return defaults;
        }
    }
}
