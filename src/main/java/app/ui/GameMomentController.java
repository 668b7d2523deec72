/*
 * Controls how long a game moment panel lives by keeping at most one delayed coroutine job in the
 * owner's lifecycle scope. startTimer cancels any running job before it launches a new one. Going
 * inactive cancels the job and dismisses the panel.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobSupport;

public final class GameMomentController implements PanelStateListener {
    public final DataChannel channel;
    public final BitFlagDispatcher flagDispatcher;
    public final LifecycleOwner owner;
    public final GameMomentPanel panel;
    public PublicScreenDataSource pendingTask;
    /**
     * Replaced on each startTimer call. It stays set after the job ends, which is why cancelTimer
     * checks isActive first.
     */
    public CoroutineJob timerJob;
    public final long timeoutMs;

    public final void cancelTimer() {
        JobSupport job = this.timerJob;
        if (job != null && job.isActive()) {
            JobSupport job2 = this.timerJob;
            if (job2 != null) {
                job2.LIZ(null);
            }
        }
    }

    @Override
    public final void onActiveChanged(boolean z) {
        if (!z) {
            cancelTimer();
            this.panel.dismissPanel();
        }
    }

    public GameMomentController(LifecycleOwner lifecycleOwner, DataChannel dataChannel, long j, GameMomentPanel gameMomentPanel, BitFlagDispatcher bitFlagDispatcher) {
        GameMomentPanel gameMomentPanel2 = gameMomentPanel;
        BitFlagDispatcher bitFlagDispatcher2 = bitFlagDispatcher;
        this.owner = lifecycleOwner;
        this.channel = dataChannel;
        this.timeoutMs = j;
        this.panel = gameMomentPanel2;
        this.flagDispatcher = bitFlagDispatcher2;
    }

    /**
     * Bit flags in i select defaults: bit 2 uses timeoutMs for j, bit 4 sets the flag passed to
     * the action, and bit 8 forces z to true. With i = 10 and timeoutMs 5000, j becomes 5000 and z
     * becomes true. A negative j skips the launch and leaves the current job running.
     */
    public static void startTimer(GameMomentController gameMomentController, long j, boolean z, int i) {
        if ((i & 2) != 0) {
            j = gameMomentController.timeoutMs;
        }
        boolean z2 = (i & 4) != 0;
        if ((i & 8) != 0) {
            z = true;
        }
        if (j >= 0) {
            gameMomentController.cancelTimer();
            CoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(gameMomentController.owner);
            gameMomentController.timerJob = CoroutineLauncher6.launch(lifecycleScope, null, null, new WatchFocusDelayAction(0L, z2, gameMomentController, j, z, null), 3);
        }
    }
}
