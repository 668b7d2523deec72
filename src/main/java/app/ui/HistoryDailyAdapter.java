/*
 * Feeds a RecyclerView with one history tab's daily records, framed by a leading row at position 0
 * and a trailing footer. The row count, the view types and the mapping from position to day index
 * all assume that layout: a day at list index k sits at adapter position k + 1.
 * HistoryPagerAdapter pushes each new HistoryRecordPage in through updateDailyData. That method
 * compares the old and new day lists, sends per-row insert and change notifications where it can,
 * and falls back to a full refresh otherwise. The footer switches between loading dots and a hint
 * depending on the page's hasMore flag, so it is re-bound after every update.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.history.vm.HistoryRecordPageVM;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

public final class HistoryDailyAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * Replaced on each updateDailyData call; while null the adapter shows no rows at all.
     */
    public HistoryRecordPage pageModel;
    /**
     * Handed to every item and footer holder it creates; the footer takes its hint text from it.
     */
    public final HistoryRecordTab tabModel;
    /**
     * Passed only to item holders.
     */
    public final HistoryRecordPageVM viewModel;

    @Override
    public final int getItemCount() {
        HistoryRecordPage historyRecordPage = this.pageModel;
        // Adds two rows for the leading row and the footer: three days give 5 rows, and an empty
        // day list still gives 2. A missing page or day list gives 0.
        return historyRecordPage == null || historyRecordPage.getDailyModels() == null ? 0 : this.pageModel.getDailyModels().size() + 2;
    }

    @Override
    public final int getItemViewType(int i) {
        if (i == 0) {
            return 0;
        }
        // Position 0 is type 0 and the last position is type 2; every position between them is
        // type 1. With 3 days, positions 1 to 3 are type 1 and position 4 is type 2.
        return i == getItemCount() - 1 ? 2 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        HistoryRecordDailyModel historyRecordDailyModel;
        ArrayList<HistoryRecordDailyModel> dailyModels;
        int itemViewType = getItemViewType(i);
        // Type 0, the leading row, binds no data.
        if (itemViewType != 0) {
            if (itemViewType != 1) {
                if (itemViewType != 2) {
                    // Binds a day row the same way as type 1. ListProtector.get is given i - 1 to
                    // undo the shift caused by the leading row.
                    HistoryRecordPage historyRecordPage = this.pageModel;
                    if (historyRecordPage != null && (dailyModels = historyRecordPage.getDailyModels()) != null) {
                        historyRecordDailyModel = ListProtector.get(dailyModels, i - 1);
                    } else {
                        historyRecordDailyModel = null;
                    }
                    if (historyRecordDailyModel != null && (viewHolder instanceof HistoryItemViewHolder)) {
                        HistoryItemViewHolder historyItemViewHolder = (HistoryItemViewHolder) viewHolder;
                        if (historyItemViewHolder != null) {
                            historyItemViewHolder.bind(historyRecordDailyModel);
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Footer: hides the dots and shows the hint only when a page is loaded and reports
                // no more data. Otherwise it shows and restarts the loading dots.
                if (!(viewHolder instanceof HistoryFooterViewHolder)) {
                    return;
                }
                HistoryRecordPage historyRecordPage2 = this.pageModel;
                if (historyRecordPage2 != null && !historyRecordPage2.getHasMore()) {
                    HistoryFooterViewHolder historyFooterViewHolder = (HistoryFooterViewHolder) viewHolder;
                    ViewExtensionsKt2.hide(historyFooterViewHolder.loadingView);
                    ViewVisibilityUtils3.show(historyFooterViewHolder.hintView);
                    return;
                }
                HistoryFooterViewHolder historyFooterViewHolder2 = (HistoryFooterViewHolder) viewHolder;
                ViewExtensionsKt2.hide(historyFooterViewHolder2.hintView);
                ViewVisibilityUtils3.show(historyFooterViewHolder2.loadingView);
                historyFooterViewHolder2.loadingView.start();
                return;
            }
            if (!(viewHolder instanceof HistoryItemViewHolder)) {
                return;
            }
            HistoryRecordPage historyRecordPage3 = this.pageModel;
            if (historyRecordPage3 != null) {
                ArrayList<HistoryRecordDailyModel> dailyModels2 = historyRecordPage3.getDailyModels();
                if (dailyModels2 != null) {
                    // Position i maps to day i - 1, for example position 1 to the first day. A
                    // null day leaves the holder as it was.
                    HistoryRecordDailyModel historyRecordDailyModel2 = ListProtector.get(dailyModels2, i - 1);
                    if (historyRecordDailyModel2 != null) {
                        ((HistoryItemViewHolder) viewHolder).bind(historyRecordDailyModel2);
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
    }

    public HistoryDailyAdapter(HistoryRecordTab historyRecordTab, HistoryRecordPageVM historyRecordPageVM) {
        this.tabModel = historyRecordTab;
        this.viewModel = historyRecordPageVM;
    }

    /**
     * View type 0 inflates the leading-row layout and type 2 the footer layout. Types 1 and any
     * other value inflate the day-row layout, and each of those holders gets both the view model
     * and the tab.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        boolean z = true;
        RecyclerView.ViewHolder historyEmptyViewHolder;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    historyEmptyViewHolder = new HistoryItemViewHolder(ViewUtils5.inflate(ViewUtils5.getInflater(viewGroup.getContext()), R.layout.bs2, viewGroup, false), this.viewModel, this.tabModel);
                } else {
                    historyEmptyViewHolder = new HistoryFooterViewHolder(ViewUtils5.inflate(ViewUtils5.getInflater(viewGroup.getContext()), R.layout.bs1, viewGroup, false), this.tabModel);
                }
            } else {
                historyEmptyViewHolder = new HistoryItemViewHolder(ViewUtils5.inflate(ViewUtils5.getInflater(viewGroup.getContext()), R.layout.bs2, viewGroup, false), this.viewModel, this.tabModel);
            }
        } else {
            historyEmptyViewHolder = new HistoryEmptyViewHolder(ViewUtils5.inflate(ViewUtils5.getInflater(viewGroup.getContext()), R.layout.bs3, viewGroup, false));
        }
        try {
            View view = historyEmptyViewHolder.itemView;
            if (view != null) {
                // Tags the item with a value derived from the parent. Any throwable from this step
                // is ignored so that holder creation continues.
                view.setTag(R.id.ec2, ViewTagHelper.tagFor(viewGroup));
            }
        } catch (Throwable unused) {
        }
        // Stores the parent's hash code on the item view under R.id.xrv.
        historyEmptyViewHolder.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
        // A freshly created item view must not have a parent; detach it if it does
        try {
            if (historyEmptyViewHolder.itemView.getParent() != null) {
                try {
                    SettingsManager.getInstance().getClass();
                    // The detach is switched by the "catch_onCreateViewHolder_crash" setting,
                    // which defaults to true. If reading the setting throws, z keeps its initial
                    // true.
                    z = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception unused2) {
                }
                if (z) {
                    // Logs the holder class, the parent class and the view type before detaching
                    // the view from its current parent.
                    ErrorReporter22.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(historyEmptyViewHolder.getClass().getName()).append(" parent ").append(viewGroup.getClass().getName())
                            .append(" viewType ").append(i).toString());
                    ViewGroup parent = (ViewGroup) historyEmptyViewHolder.itemView.getParent();
                    if (parent != null) {
                        ViewUtils5.removeView(historyEmptyViewHolder.itemView, parent);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception from the detach step is reported to two sinks and does not stop the
            // holder from being returned.
            CrashReporter.report(e);
            ExceptionMonitor.log(e);
        }
        // Records the most recently created holder class for crash context.
        CrashContext.lastViewHolderClass = historyEmptyViewHolder.getClass().getName();
        return historyEmptyViewHolder;
    }

    /**
     * The new page is stored before any notification, so getItemCount reflects the new data when
     * RecyclerView reacts. A missing old page, or an empty old or new day list, skips the
     * comparison and refreshes everything.
     */
    public final void updateDailyData(HistoryRecordPage historyRecordPage) {
        HistoryRecordPage historyRecordPage2 = this.pageModel;
        this.pageModel = historyRecordPage;
        if (historyRecordPage2 == null || historyRecordPage2.getDailyModels().isEmpty() || historyRecordPage.getDailyModels().isEmpty()) {
            notifyDataSetChanged();
            return;
        }
        // Walk old and new days side by side; adapter positions are shifted by the header row
        int i = 0;
        int i2 = 0;
        // i walks the old days and i2 walks the new days. isSameAs returning 2 marks the new day
        // as inserted and advances only i2. Returning 1 marks a change and advances both. Any
        // other result advances both silently. Notifications use i2 after its increment, which
        // equals the new index plus one for the leading row. For old [A,B] and new [C,A,B], where
        // C against A gives 2, the code sends notifyItemInserted(1) and then matches A and B.
        while (i < historyRecordPage2.getDailyModels().size() && i2 < historyRecordPage.getDailyModels().size()) {
            HistoryRecordDailyModel oldDailyModel = (HistoryRecordDailyModel) ListUtils17.getOrNull(i, historyRecordPage2.getDailyModels());
            if (oldDailyModel != null) {
                Integer num = oldDailyModel.isSameAs((HistoryRecordDailyModel) ListUtils17.getOrNull(i2, historyRecordPage.getDailyModels()));
                if (num != null) {
                    if (num.intValue() == 2) {
                        i2++;
                        notifyItemInserted(i2);
                        continue;
                    }
                    if (num.intValue() == 1) {
                        i2++;
                        notifyItemChanged(i2);
                    } else {
                        i2++;
                    }
                } else {
                    i2++;
                }
            } else {
                i2++;
            }
            i++;
        }
        // Any new days left after the old list runs out are inserted as one range. For old [A] and
        // new [A,B], i2 ends at 1, so notifyItemRangeInserted(2, 1) is sent.
        if (i2 <= ListUtils16.getLastIndex(historyRecordPage.getDailyModels())) {
            notifyItemRangeInserted(i2 + 1, historyRecordPage.getDailyModels().size() - i2);
        }
        // Always re-binds the footer so that its dots or hint follow the new hasMore value.
        notifyItemChanged(getItemCount() - 1);
    }
}
