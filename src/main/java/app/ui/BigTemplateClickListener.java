/*
 * A click handler that the adapter installs on each row. It passes the row's item and its DSL
 * board container to the adapter's bigImageAction, then sends a big-style click report through the
 * adapter's view model. The action runs before the report.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.mvi.core.MviViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BigTemplateClickListener implements View.OnClickListener {
    public BigTemplateClickListener(AiSummaryAdapter adapter, AiSummaryItem item, BoardSpanViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    public final AiSummaryAdapter adapter;

    public final AiSummaryItem item;

    public final BoardSpanViewHolder holder;

    @Override
    public final void onClick(View it) {
        Function2<AiSummaryItem, ViewGroup, Unit> bigImageAction = adapter.bigImageAction;
        AiSummaryItem aiSummaryItem = item;
        // The container is read from the captured holder's panel at click time, not at bind time.
        bigImageAction.invoke(aiSummaryItem, holder.panel.boardView.getDslBoardContainer());
        MviViewModel viewModel = adapter.viewModel;
        AiSummaryItem aiSummaryItem2 = item;
        viewModel.sendIntent(new ReportAction5(new AiSummaryActionLogBean(aiSummaryItem2, "click", "display", "design_2", "big")));
    }
}
