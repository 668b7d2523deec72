/*
 * A poll-state listener for the audience interaction features dialog. Entering a poll shows the
 * red-dot view inside the dialog's poll panel. A refresh hides that dot only when the poll ended
 * by cancellation; any other end reason leaves the dot as it was.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.interaction.AudienceInteractionFeaturesDialog;
import com.ss.android.ugc.tiktok.lite.R;

public final class AudienceFeaturesListener extends InteractionListenerBase {

    public final AudienceInteractionFeaturesDialog dialog;

    public AudienceFeaturesListener(AudienceInteractionFeaturesDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onEnter(PollInfo2 state) {
        final View redDot = dialog.getPollPanelView().findViewById(R.id.f0g);
        LiveUtilsKt.setVisible(redDot);
    }

    @Override
    public void onRefresh(PollInfo2 state) {
        if (state.pollEndReason == PollEndReason.CANCEL) {
            final View redDot = dialog.getPollPanelView().findViewById(R.id.f0g);
            LiveUtilsKt.setGone(redDot);
        }
    }
}
