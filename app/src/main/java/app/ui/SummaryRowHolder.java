/*
 * Caches the same child views of an order summary row as SummaryItemHolder, and also keeps the
 * row's own view in root.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class SummaryRowHolder extends RecyclerView.ViewHolder {
    public final TuxTextView title;
    public final TuxIconView leadingIcon;
    public final TuxTextView subtitle;
    public final TuxTextView amount;
    public final LinearLayout container;
    public final View detailView;
    public final TuxIconView chevron;
    public final View clickArea;
    public final View root;



    public SummaryRowHolder(View view) {
        super(view);
        // root is the same view passed to super, so it matches itemView.
        this.root = view;

        view.findViewById(R.id.us_order_submit_order_summary_item_container);

        // The generic findViewById takes each view type from the field it is assigned to. A view
        // of another type therefore fails at this assignment with ClassCastException.
        title = view.findViewById(R.id.p7d);
        leadingIcon = view.findViewById(R.id.p7a);
        subtitle = view.findViewById(R.id.p7c);
        amount = view.findViewById(R.id.p7b);
        container = view.findViewById(R.id.p7k);
        detailView = view.findViewById(R.id.p7l);
        chevron = view.findViewById(R.id.p79);
        clickArea = view.findViewById(R.id.p7_);
    }
}
