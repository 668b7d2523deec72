/*
 * Call handler that passes a token, received as the method-name argument, to the shared
 * dislikeAbility instance together with the current foreground activity.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import cs.bd.sysinfo.dislikeAbility;

public final class ActivityTokenReporter extends CallHandler {
    @Override
    public final Object invoke3(long sessionId, String tokenStr, Object extra) {
        Context ctx = AppContextHolder3.instance.appContext;
        // Replaces '+' with '-' and '/' with '_', for example 'a+b/c' becomes 'a-b_c'.
        String encoded = tokenStr.replace("+", "-");
        String safeToken = encoded.replace("/", "_");
        Activity activity = ActivityFinder4.findCurrentActivity();
        // With no foreground activity nothing is reported and dislikeAbility is not created.
        if (activity == null) {
            return null;
        }
        if (dislikeAbility.instance == null) {
            synchronized (dislikeAbility.class) {
                if (dislikeAbility.instance == null) {
                    dislikeAbility.instance = new dislikeAbility(ctx);
                }
            }
        }
        dislikeAbility svc = dislikeAbility.instance;
        svc.reportToken(activity, safeToken);
        return null;
    }
}
