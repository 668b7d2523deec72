/*
 * When the ReleasePlayerWhenLeaveActivityExp config is enabled, clears releaseAllowed and posts an
 * ObjectArgRunnable for the player manager on a main-looper handler after the configured delay. A
 * null player manager or a disabled config leaves everything unchanged.
 */
package app.ui;

import runnables.ObjectArgRunnable;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.video.experiment.ReleasePlayerWhenLeaveActivityExp;

public final class PlayerReleaseController {
    public static boolean releaseAllowed = true;
    public static final BPEAHandler handler = new BPEAHandler(Looper.getMainLooper());

    public static void schedulePlayerRelease(PlayerManager playerManager) {
        if (playerManager != null) {
            DeferredValue2 deferredValue = ReleasePlayerWhenLeaveActivityExp.CONFIG;
            if (((ReleasePlayerWhenLeaveActivityExp.Config) deferredValue.getValue()).enable) {
                // Cleared before the post; nothing in this class sets it back to true.
                releaseAllowed = false;
                ViewUtils5.postDelayed(((ReleasePlayerWhenLeaveActivityExp.Config) deferredValue.getValue()).delay, handler, new ObjectArgRunnable(playerManager, 130));
            }
        }
    }
}
