/*
 * A poll-state listener for the audience interaction features dialog that targets the draw-guess
 * entry view rather than the poll panel. Entering a poll shows that view's red dot. A refresh
 * hides the dot only when the poll ended by cancellation.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.interaction.AudienceInteractionFeaturesDialog;
import com.ss.android.ugc.tiktok.lite.R;

public final class AudienceFeaturesPanelListener extends InteractionListenerBase {

    public final AudienceInteractionFeaturesDialog dialog;

    public AudienceFeaturesPanelListener(AudienceInteractionFeaturesDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onEnter(PollInfo2 state) {
        final View redDot = dialog.getDrawGuessEntryView().findViewById(R.id.f0g);
        LiveUtilsKt.setVisible(redDot);
    }

    @Override
    public void onRefresh(PollInfo2 state) {
        if (state.pollEndReason == PollEndReason.CANCEL) {
            final View redDot = dialog.getDrawGuessEntryView().findViewById(R.id.f0g);
            LiveUtilsKt.setGone(redDot);
        }
    }
}
