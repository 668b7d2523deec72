/*
 * Click listener that closes the features dialog, reopens the poll dialog for the stored poll id,
 * and then reports a toolbar interaction through the dialog's data channel.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.interaction.AudienceInteractionFeaturesDialog;

public final class InteractionFeaturesClickListener implements View.OnClickListener {
    public final AudienceInteractionFeaturesDialog dialog;
    public final long pollId;

    public InteractionFeaturesClickListener(AudienceInteractionFeaturesDialog audienceInteractionFeaturesDialog, long j) {
        this.dialog = audienceInteractionFeaturesDialog;
        this.pollId = j;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        CustomPollManager.backToPollDialog(this.pollId);
        PollEntranceTracker.reportToolbarInteract(this.dialog.dataChannel, "toolbar_interact");
    }
}
