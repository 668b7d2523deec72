/*
 * Adapter that shows AigcFunctionItem entries as labels, with each entry's display name and a
 * check view shown only when the entry is selected. Rows are inflated from one fixed layout, and a
 * PositionClickListener built with the bound position and this adapter handles clicks. After
 * creation, each row view is tagged twice. If the new view already has a parent, it is detached
 * from that parent and the case is reported, unless a remote setting turns this off. The name of
 * the holder class is recorded for crash context.
 */
package app.ui;

import listeners.PositionClickListener;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

public final class AigcFunctionAdapter extends RecyclerAdapter {
    public final Context context;
    public final OnFunctionSelectListener listener;
    /**
     * Public and nullable. While it is null, getItemCount reports 0, so no rows are created or
     * bound.
     */
    public ArrayList<AigcFunctionItem> items;

    public AigcFunctionAdapter(Context context, OnFunctionSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.items != null ? items.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, final int position) {
        LabelViewHolder3 holder = (LabelViewHolder3) vh;
        // Covers both a null and an empty items list, so ListProtector.get is never reached with
        // nothing to read.
        if (this.getItemCount() == 0) return;

        AigcFunctionItem item = ListProtector.get(this.items, position);
        holder.labelText.setText(item.model.getDisplayName());
        // GONE rather than INVISIBLE, so an unselected row gives up the space of the check view.
        ViewUtils5.setVisibility(holder.checkView, item.selected ? View.VISIBLE : View.GONE);
        View itemView = holder.itemView;
        // The click listener is rebuilt on every bind and carries the position as it was at bind
        // time.
        ViewUtils5.setClickListener(new PositionClickListener(position, this, 2), itemView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup vg, int n) {
        // Inflated against the parent without attaching, so the parent's layout params apply but
        // the view is not added to it yet.
        View view = ViewUtils5.inflate(ViewUtils5.getLayoutInflater(this.context), R.layout.d30, vg, false);

        LabelViewHolder3 viewHolder = new LabelViewHolder3(view);
        try {
            View itemView = viewHolder.itemView;
            // Any Throwable while tagging is swallowed, so a tagging failure never stops the
            // holder from being created.
            if (itemView != null)
                itemView.setTag(R.id.ec2, ViewTagHelper.tagFor(vg));
        } catch (Throwable ex) {
        }

        // A second tag holds the parent's hash code, which ties the row to the RecyclerView that
        // created it.
        viewHolder.itemView.setTag(R.id.xrv, vg.hashCode());
        try {
            // A freshly created item view that already has a parent gets detached from it
            ViewParent viewParent = viewHolder.itemView.getParent();
            if (viewParent != null) {
                boolean rst = true;
                try {
                    SettingsManager.LIZLLL().getClass();
                    // The setting defaults to true, and rst also stays true if reading the setting
                    // throws. Detaching therefore happens unless the setting is explicitly false.
                    rst = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception ex) {
                }

                // The report names the holder class, the parent's class and the view type n, and
                // the view is then removed from its current parent.
                if (rst) {
                    StringBuffer sb = new StringBuffer();
                    sb.append("onCreateViewHolder getParent() != null crash hook, holder ");
                    sb.append(LabelViewHolder3.class.getName());
                    sb.append(" parent ");
                    sb.append(vg.getClass().getName());
                    sb.append(" viewType ");
                    sb.append(n);
                    ErrorReporter22.report(sb.toString());
                    ViewGroup parent = (ViewGroup) viewHolder.itemView.getParent();
                    if (parent != null) {
                        ViewUtils5.removeViewFromParent(viewHolder.itemView, parent);
                    }
                }
            }
        } catch (Exception ex) {
            // Any failure in this check is sent to two reporters instead of being rethrown, so the
            // holder is still returned.
            ExceptionReporter2.report(ex);
            ErrorReporter5.report(ex);
        }

        // Shared static field that holds the holder class created most recently. Each adapter
        // shown here overwrites it on every onCreateViewHolder.
        CrashContext.lastHolderName = LabelViewHolder3.class.getName();
        return viewHolder;
    }
}
