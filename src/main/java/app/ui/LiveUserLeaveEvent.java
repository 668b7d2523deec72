/*
 * Event for a user leaving, holding a linkMicId and a numeric leave reason and passing false to
 * RtcState. Its toString builds text on a pooled StringBuilder, e.g. "EventUserLeave{linkMicId =
 * a1},leaveReason = 3".
 */
package app.ui;

public final class LiveUserLeaveEvent extends RtcState {

    public final String linkMicId;
    public final long leaveReason;

    public LiveUserLeaveEvent(String linkMicId, long leaveReason) {
        super(false);
        this.linkMicId = linkMicId;
        this.leaveReason = leaveReason;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderPool.obtain();
        sb.append("EventUserLeave{linkMicId = ");
        sb.append(this.linkMicId);
        sb.append("},leaveReason = ");
        sb.append(this.leaveReason);
        // The builder goes back to the pool here, so it must not be touched after this call.
        return StringBuilderPool.toStringAndRecycle(sb);
    }
}
