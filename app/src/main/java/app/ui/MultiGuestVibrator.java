/*
 * Plays a fixed vibration pattern through a helper using the host context. If that throws, it logs
 * the message and tries to cancel the system vibrator, logging any failure there too. Nothing
 * happens when there is no host context.
 */
package app.ui;

import android.content.Context;
import android.os.Vibrator;

public final class MultiGuestVibrator {

    public static void vibrate() {
        Context context = DisplayUtils3.getHostContext();
        if (context != null) {
            try {
                new VibratorHelper2(context).playPattern(2);
            } catch (Exception e) {
                Logger26.logError("MultiGuestVibratorUtil", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("on vibrate, error: ").append(e.getMessage())));

                // The context is fetched again for the cancel step, so it can be null here even
                // though the first fetch was not.
                Context context2 = DisplayUtils3.getHostContext();
                if (context2 != null) {
                    try {
                        ((Vibrator) ViewUtils5.getSystemService(context2, "vibrator")).cancel();
                    } catch (Exception e2) {
                        Logger26.logError("MultiGuestVibratorUtil", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("cancelVibrate, error: ").append(e2.getMessage())));
                    }
                }
            }
        }
    }
}
