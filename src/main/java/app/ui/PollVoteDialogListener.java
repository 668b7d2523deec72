/*
 * A poll-state listener for the poll and gift vote dialog. Entering a poll enables the dialog's
 * poll entrances with the current poll kind. A refresh after a cancelled end disables them again.
 * A missing poll message passes a null kind.
 */
package app.ui;

import com.bytedance.android.livesdk.interaction.pollandgiftvote.PollAndGiftVoteDialog;
import com.bytedance.android.livesdk.model.message.PollMessage;

public final class PollVoteDialogListener extends InteractionListenerBase {

    public final PollAndGiftVoteDialog dialog;

    public PollVoteDialogListener(PollAndGiftVoteDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onEnter(PollInfo2 state) {
        final PollMessage msg = state.pollMessage;
        dialog.updatePollEntrances(true, msg != null ? msg.pollKind : null);
    }

    @Override
    public void onRefresh(PollInfo2 state) {
        if (state.pollEndReason == PollEndReason.CANCEL) {
            final PollMessage msg = state.pollMessage;
            dialog.updatePollEntrances(false, msg != null ? msg.pollKind : null);
        }
    }
}
