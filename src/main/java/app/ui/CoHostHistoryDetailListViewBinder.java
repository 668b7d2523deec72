/*
 * Supplies detail-list view holders inflated from layout gr2 under a fixed binder name, handing
 * each one the RecycledViewPool given to this binder so every holder it creates receives the same
 * pool instance.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class CoHostHistoryDetailListViewBinder extends BaseUserViewBinder {
    /**
     * Passed unchanged to every holder this binder creates.
     */
    public final RecyclerView.RecycledViewPool pool;

    @Override
    public final BaseViewHolder7 createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new CoHostHistoryDetailListViewHolder(ViewUtils5.inflate(layoutInflater, R.layout.gr2, viewGroup, false), this.pool);
    }

    public CoHostHistoryDetailListViewBinder(RecyclerView.RecycledViewPool pool) {
        this.pool = pool;
    }

    @Override
    public final String getBinderName() {
        return "CoHostHistoryDetailListViewBinder";
    }
}
