/*
 * Sheet state carrying an AggregateLogisticPanelResult payload and a success flag, both fixed at
 * construction.
 */
package app.ui;

public final class GroupInvitationResultEvent extends DefaultSheetState {
    public final AggregateLogisticPanelResult payload;
    public final boolean success;

    public GroupInvitationResultEvent(AggregateLogisticPanelResult payload, boolean success) {
        this.payload = payload;
        this.success = success;
    }
}
