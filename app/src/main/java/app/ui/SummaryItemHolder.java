/*
 * Caches the child views of one order summary row when the holder is created, so that binding code
 * such as BillExpandClickListener can reach the title, icons, amount, detail container and click
 * area without looking them up again.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class SummaryItemHolder extends RecyclerView.ViewHolder {
    public final TuxTextView title;
    public final TuxIconView leadingIcon;
    public final TuxTextView valueText;
    public final TuxTextView amount;
    public final LinearLayout container;
    public final View detailView;
    public final TuxIconView chevron;
    public final View clickArea;

    /**
     * Each lookup is cast to its field's type. An id missing from the layout leaves that field
     * null, and a view of another type makes the cast throw ClassCastException.
     */
    public SummaryItemHolder(View view) {
        super(view);

        view.findViewById(R.id.us_order_submit_order_summary_item_container);
        this.title = (TuxTextView) view.findViewById(R.id.p7d);
        this.leadingIcon = (TuxIconView) view.findViewById(R.id.p7a);
        this.valueText = (TuxTextView) view.findViewById(R.id.p7c);
        this.amount = (TuxTextView) view.findViewById(R.id.p7b);
        this.container = (LinearLayout) view.findViewById(R.id.p7k);
        this.detailView = view.findViewById(R.id.p7l);
        this.chevron = (TuxIconView) view.findViewById(R.id.p79);
        this.clickArea = view.findViewById(R.id.p7_);
    }
}
