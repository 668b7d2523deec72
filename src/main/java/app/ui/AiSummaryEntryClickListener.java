/*
 * A click handler for an AI summary entry. It maps the current broadcast scene to a code: PREVIEW
 * gives 1, BROADCAST gives 2, and any other scene gives 0. It asks the view model to open the big
 * image panel for the item with that code, then sends a small-style click report for the same
 * item.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.aisummary.AiSummaryViewModel;
import com.bytedance.android.livesdk.mvi.core.MviViewModel;

public final class AiSummaryEntryClickListener implements View.OnClickListener {
    public AiSummaryEntryClickListener(AiSummaryViewModel viewModel, AiSummaryItem item) {
        this.model = viewModel;
        this.item = item;
    }

    public final AiSummaryViewModel model;

    public final AiSummaryItem item;

    @Override
    public final void onClick(View it) {
        MviViewModel viewModel = model;
        AiSummaryItem aiSummaryItem = item;
        BroadcastScene broadcastScene = BroadcastSceneManager.INSTANCE.getCurrentScene();
        // Starts at 1, which the PREVIEW case keeps because it breaks without reassigning.
        int i = 1;
        switch (broadcastScene) {
            case PREVIEW:
                break;
            case BROADCAST:
                i = 2;
                break;
            default:
                i = 0;
                break;
        }
        viewModel.sendIntent(new OpenBigImagePanel(aiSummaryItem, i));
        viewModel = model;
        aiSummaryItem = item;
        // Sent after the open intent, so the panel request always precedes the click log.
        viewModel.sendIntent(new ReportAction5(new AiSummaryActionLogBean(aiSummaryItem, "click", "display", "design_2", "small")));
    }
}
