/*
 * No-argument task that decides whether RTC is permitted and then always pushes that decision to
 * the owner's RTC controller. The decision uses the owner's mute status together with either the
 * captured LinkSnapshot or the captured count. The controller also receives the captured forced
 * flag, tag and LinkArchInfo, plus the current mute status.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PermitStateNotifier extends Lambda implements Function0 {
    public final RustLinkerBiz owner;
    public final LinkSnapshot snapshot;
    public final int count;
    public final boolean forced;
    public final String tag;
    public final LinkArchInfo archInfo;

    public PermitStateNotifier(RustLinkerBiz owner, LinkSnapshot snapshot, int count, boolean forced, String tag, LinkArchInfo archInfo) {
        super(0);
        this.enabled = true;
        this.owner = owner;
        this.snapshot = snapshot;
        this.count = count;
        this.forced = forced;
        this.tag = tag;
        this.archInfo = archInfo;
    }

    @Override
    public final Object invoke() {
        boolean permitted = false;
        if (this.enabled) {
            // When muted, only the snapshot's session and pending states decide; when not muted,
            // only the count does.
            if (this.owner.isMuted()) {
                LinkSessionState sessionState = snapshot.state;
                // Checked in order; later checks only run when earlier ones fail
                permitted = sessionState == LinkSessionState.Wait
                        || LinkMicUtils.isTerminal(sessionState)
                        || LinkMicUtils.isPendingState(snapshot.pendingState);
            } else {
                // For example, a count of 1 gives false, while a count of 2 or 3 gives true.
                permitted = (count >= 2);
            }
        }
        // Runs even when permitted stays false, so a denial is reported too; isMuted is read again
        // here, so the value sent reflects the state at this moment.
        owner.getRtcController().updateRtcState(permitted, forced, tag, archInfo, owner.isMuted());
        return Unit.INSTANCE;
    }

    public final boolean enabled;
}
