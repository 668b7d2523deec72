/*
 * Declares the single callback that receives a performer item and the inviter row picked from the
 * list.
 */
package app.ui;

public interface InviterSelectCallback {
    void onInviterSelected(PlayingPerformerItem performerItem, TakeStageInviterItem inviterItem);
}
