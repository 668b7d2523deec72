/*
 * Click handler for one AI playbook row; on a click it passes the summary it was created with to
 * the holder's select listener.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.liveinteract.multilive.model.AiPlaybookSummary;

public final class AiPlaybookSummaryClickListener implements View.OnClickListener {
    public final AiPlaybookSummaryViewHolder holder;
    public final AiPlaybookSummary summary;

    public AiPlaybookSummaryClickListener(AiPlaybookSummaryViewHolder holder,
            AiPlaybookSummary summary) {
        this.holder = holder;
        this.summary = summary;
    }

    @Override
    public final void onClick(View v) {
        // The listener is read when the click happens and may be null, in which case the click
        // does nothing.
        AiPlaybookSelectListener it = this.holder.listener;
        if (it != null) {
            it.onAiPlaybookSelected(this.summary);
        }
    }
}
