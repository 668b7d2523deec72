/*
 * Callback that is told when an invite item has been updated.
 */
package app.ui;

public interface NudgeCallback {
    void onItemUpdated(InviteItem3 inviteItem);
}
