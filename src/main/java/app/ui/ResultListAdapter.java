/*
 * RecyclerView adapter for a single-choice list of RowViewModel rows. Binding writes each row's
 * label, ticks the check icon when the row's code equals selectedCode, and installs an
 * ItemClickListener that reports the row to the SelectionListener. Holder creation inflates the
 * row layout and tags the item view. It also detaches the view from any old parent when the
 * catch_onCreateViewHolder_crash setting allows.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class ResultListAdapter extends RecyclerAdapter {
    public final SelectionListener listener;
    public final List<RowViewModel> items;
    /**
     * Not final, so the ticked row can change; rows show a new value only when they are bound
     * again.
     */
    public String selectedCode;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rowHolder, int position) {
        ((TextView) ((RowViewHolder) rowHolder).primaryView.getValue()).setText(((RowViewModel) ListProtector.get(this.items, position)).label);
        ((CheckableIconView) ((RowViewHolder) rowHolder).checkView.getValue()).setChecked(((RowViewModel) ListProtector.get(this.items, position)).code.equals(this.selectedCode));
        // At this point, with items coded a and b and selectedCode b, row 1 is ticked and row 0 is
        // not.
        View itemView = ((RowViewHolder) rowHolder).itemView;
        // A fresh listener on every bind ties clicks to the position this reused view now shows.
        ViewUtils5.setItemClickListener(new ItemClickListener(this, position), itemView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = new RowViewHolder(ViewUtils5.inflate(ViewUtils5.getLayoutInflater(parent.getContext()), R.layout.os, parent, false));
        try {
            View itemView = holder.itemView;
            if (itemView != null) {
                // Any failure while tagging with the parent is swallowed so holder creation goes
                // on.
                itemView.setTag(R.id.ec2, ParentTagProvider.tagFor(parent));
            }
        } catch (Throwable e) {
        }
        holder.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()));
        try {
            // An item view that is still attached elsewhere is detached before use
            if (holder.itemView.getParent() != null) {
                // Defaults to true, so a settings read that throws still leads to the log and
                // detach.
                boolean catchCrash = true;
                try {
                    catchCrash = SettingsManager.LIZLLL().LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {
                }
                if (catchCrash) {
                    CrashHookLogger.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(RowViewHolder.class.getName()).append(" parent ").append(parent.getClass().getName())
                            .append(" viewType ").append(viewType).toString());
                    ViewGroup oldParent = (ViewGroup) holder.itemView.getParent();
                    if (oldParent != null) {
                        ViewUtils5.detachFromParent(holder.itemView, oldParent);
                    }
                }
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
            CrashMonitor.record(e);
        }
        // Records the class name of the last holder created, in a static field shared by all
        // callers.
        ViewHolderTracker.lastHolderClassName = RowViewHolder.class.getName();
        return holder;
    }

    public ResultListAdapter(SelectionListener listener, List<RowViewModel> items, String selectedCode) {
        this.listener = listener;
        this.items = items;
        this.selectedCode = selectedCode;
    }
}
