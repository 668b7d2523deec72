/*
 * Pages through the history tabs, one item per HistoryRecordTab in the view model's records list.
 * Each page holder contains a nested list whose HistoryDailyAdapter receives the tab's page on
 * every bind. Because each position is its own view type, onCreateViewHolder can use the view type
 * as the tab index. That method rebuilds the view model's tabs when their count differs from the
 * default labels. It falls back to a placeholder tab for an index outside the records list.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.history.vm.HistoryRecordPageVM;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class HistoryPagerAdapter extends RecyclerAdapter {
    public final HistoryRecordPageVM viewModel;

    /**
     * Reads the records list on the view model directly; the count changes only when that list
     * changes.
     */
    @Override
    public final int getItemCount() {
        return ((ArrayList) this.viewModel.records).size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Returns the position itself, so every page has a distinct view type and a holder is only
        // ever reused for the same position.
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        HistoryRecordTabViewHolder historyRecordTabViewHolder = (HistoryRecordTabViewHolder) viewHolder;
        // A null tab from getItemAt leaves the holder bound to whatever tab it had.
        HistoryRecordTab itemAt = this.viewModel.getItemAt(i);
        if (itemAt != null) {
            historyRecordTabViewHolder.tab = itemAt;
            // Refreshes the nested list only when its adapter is a HistoryDailyAdapter; any other
            // adapter is left untouched.
            RecyclerAdapter adapter = historyRecordTabViewHolder.recordList.getAdapter();
            if (adapter instanceof HistoryDailyAdapter) {
                HistoryDailyAdapter historyDailyAdapter = (HistoryDailyAdapter) adapter;
                if (historyDailyAdapter != null) {
                    historyDailyAdapter.updateDailyData(itemAt.page);
                }
            }
        }
    }

    public HistoryPagerAdapter(HistoryRecordPageVM historyRecordPageVM) {
        this.viewModel = historyRecordPageVM;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = ViewUtils5.inflate(ViewUtils5.getInflater(viewGroup.getContext()), R.layout.bsk, viewGroup, false);
        HistoryRecordPageVM historyRecordPageVM = this.viewModel;
        Context context = view.getContext();
        // Rebuild the tabs when their count no longer matches the default labels
        if (((ArrayList) historyRecordPageVM.records).size() != ((String[]) DefaultTabLabels.labels.getValue()).length) {
            historyRecordPageVM.initTabs(context);
        }
        List list = historyRecordPageVM.records;
        boolean z = true;
        // Here i is a tab index because view type equals position. An index outside records gets a
        // placeholder labelled with DefaultTabLabels entry i modulo the label count: with 3
        // labels, index 4 uses label 1.
        HistoryRecordTab historyRecordTab = (HistoryRecordTab) (i >= 0 && i < ((ArrayList) list).size() ? ListProtector.get(list, i)
                : HistoryPlaceholderFactory.create(context, ((String[]) DefaultTabLabels.labels.getValue())[i % ((String[]) DefaultTabLabels.labels.getValue()).length]));
        RecyclerView.ViewHolder historyRecordTabViewHolder = new HistoryRecordTabViewHolder(view, historyRecordTab, this.viewModel);
        try {
            View itemView = historyRecordTabViewHolder.itemView;
            if (itemView != null) {
                // Tags the item with a value derived from the parent. Any throwable from this step
                // is ignored so that holder creation continues.
                itemView.setTag(R.id.ec2, ViewTagHelper.tagFor(viewGroup));
            }
        } catch (Throwable unused) {
        }
        historyRecordTabViewHolder.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
        // A freshly created item view must not have a parent; detach it if it does
        try {
            if (historyRecordTabViewHolder.itemView.getParent() != null) {
                try {
                    SettingsManager.getInstance().getClass();
                    // The detach is switched by the "catch_onCreateViewHolder_crash" setting,
                    // which defaults to true. If reading the setting throws, z keeps its initial
                    // true.
                    z = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception unused2) {
                }
                if (z) {
                    ErrorReporter22.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(HistoryRecordTabViewHolder.class.getName()).append(" parent ").append(viewGroup.getClass().getName())
                            .append(" viewType ").append(i).toString());
                    ViewGroup parent = (ViewGroup) historyRecordTabViewHolder.itemView.getParent();
                    if (parent != null) {
                        ViewUtils5.removeView(historyRecordTabViewHolder.itemView, parent);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception from the detach step is reported to two sinks and does not stop the
            // holder from being returned.
            CrashReporter.report(e);
            ExceptionMonitor.log(e);
        }
        CrashContext.lastViewHolderClass = HistoryRecordTabViewHolder.class.getName();
        return historyRecordTabViewHolder;
    }
}
