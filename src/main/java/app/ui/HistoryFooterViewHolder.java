/*
 * Holds the list footer: a hint text from the tab and a loading-dots view. The holder starts in
 * the loading state with the hint hidden and the dots running. HistoryDailyAdapter switches
 * between hint and dots on each bind, depending on whether the page has more data.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class HistoryFooterViewHolder extends RecyclerView.ViewHolder {
    public final TuxTextView hintView;
    public final LoadingDotsView loadingView;
    public final View rootView;

    public HistoryFooterViewHolder(View view, HistoryRecordTab historyRecordTab) {
        super(view);
        this.rootView = view;
        this.loadingView = (LoadingDotsView) view.findViewById(R.id.ja0);
        TuxTextView tuxTextViewFindViewById = (TuxTextView) view.findViewById(R.id.j_z);
        this.hintView = tuxTextViewFindViewById;
        // The hint text is fixed at creation from the tab this holder was built for.
        tuxTextViewFindViewById.setText(historyRecordTab.footerText);
        ViewExtensionsKt2.hide(tuxTextViewFindViewById);
        ViewVisibilityUtils3.show(loadingView);
        loadingView.start();
    }
}
