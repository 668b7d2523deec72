/*
 * List adapter for GiftItemData rows, with diffing done by GiftDiffCallback. Each row is a
 * GiftViewHolder8 built in code. Binding gives the item to the row when the row is a
 * TagLabelGroupView, sets an ItemClickListener and then notifies the optional ViewCallback.
 * Creation tags the row and detaches it from an existing parent if a setting allows.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.tiktok.lite.R;

import app.ecommerce.clicks.ItemClickListener;

public final class PanelAdapter extends ListAdapterBase3 {
    /**
     * Optional. HorizontalItemList.setListener sets it, and while it is null no bind notifications
     * are sent.
     */
    public ViewCallback callback;

    public PanelAdapter() {
        // Item comparison for list updates is delegated to GiftDiffCallback.
        super(new GiftDiffCallback());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        GiftViewHolder8 holder = (GiftViewHolder8) viewHolder;
        // The cast assumes every item is a GiftItemData and throws ClassCastException otherwise.
        GiftItemData item = (GiftItemData) this.getItemAt(n);
        View itemView = holder.itemView;
        // A row that is not a TagLabelGroupView is not bound to item data, but it still gets a
        // click listener and a callback.
        if (itemView instanceof TagLabelGroupView) {
            TagLabelGroupView view = (TagLabelGroupView) itemView;
            if (view != null) {
                view.bind(item);
            }
        }

        // The listener carries the adapter, holder, bound position and item.
        ItemClickListener callback = new ItemClickListener(this, holder, n, item, 1);
        View clickTarget = holder.itemView;
        ViewUtils5.setClickListener(callback, clickTarget);

        ViewCallback callback1 = this.callback;
        // Runs after the click listener is set, with the row view, its position and its item.
        if (callback1 != null) {
            callback1.onViewAttached(holder.itemView, n, item);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        // The row view is built directly from the parent's context, not inflated into the parent.
        GiftViewHolder8 viewHolder = new GiftViewHolder8(viewGroup.getContext());
        // Any Throwable while tagging is swallowed, so creating the holder continues.
        try {
            View view = viewHolder.itemView;
            if (view != null)
                view.setTag(R.id.ec2, ViewTagHelper.tagFor(viewGroup));
        } catch (Throwable ex) {
        }

        // The parent's hash code is stored as a second tag on the row.
        viewHolder.itemView.setTag(R.id.xrv, viewGroup.hashCode());
        try {
            // A freshly created item view that already has a parent gets detached from it
            ViewParent viewParent = viewHolder.itemView.getParent();
            if (viewParent != null) {
                boolean rst = true;
                try {
                    SettingsManager.LIZLLL().getClass();
                    // The setting defaults to true and stays true if reading it throws, so
                    // detaching is on unless it is disabled.
                    rst = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception ex) {
                }

                // The report names the holder class, the parent's class and the view type, and
                // then the view is removed from its parent.
                if (rst) {
                    StringBuffer sb = new StringBuffer();
                    sb.append("onCreateViewHolder getParent() != null crash hook, holder ");
                    sb.append(GiftViewHolder8.class.getName());
                    sb.append(" parent ");
                    sb.append(viewGroup.getClass().getName());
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
            // Failures in the detach check are reported twice, and the holder is still returned.
            ExceptionReporter2.report(ex);
            ErrorReporter5.report(ex);
        }

        // Shared static field, overwritten on every holder creation by the adapters here.
        CrashContext.lastHolderName = GiftViewHolder8.class.getName();
        return viewHolder;
    }
}
