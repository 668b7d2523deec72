/*
 * Join requests tied to an invite. isInviteReflow is fixed to true, and subclasses supply the
 * invite's id, source and event info.
 */
package app.ui;

public abstract class InviteInfoBase extends GroupJoinRequest {
    public final boolean inviteReflow = true;

    @Override
    public final boolean isInviteReflow() {
        return this.inviteReflow;
    }

    public abstract InviteEventInfo getInviteEventInfo();

    public abstract String getInviteId();

    public abstract String getInviteSource();
}
