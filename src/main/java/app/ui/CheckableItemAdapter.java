/*
 * Shows a list of SelectionItem rows, each a CellView with a check-box accessory, and reports
 * checks back through an optional callback. onCreateViewHolder builds and tags the cell.
 * onBindViewHolder copies the title, subtitle, icon and checked state onto it. It then installs a
 * CheckedChangeListener8, which writes the new state into the item and calls onItemChecked with
 * the position.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CheckableItemAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * The list is stored as given, so the listener's writes to checked show up in the caller's
     * list too.
     */
    public final List<SelectionItem> items;

    /**
     * May be null; the listener then only updates the item.
     */
    public final Function2<Integer, SelectionItem, Unit> onItemChecked;

    @SuppressWarnings("unchecked")
    public CheckableItemAdapter(List<SelectionItem> list, Function2<? super Integer, ? super SelectionItem, Unit> function2) {
        this.items = list;
        this.onItemChecked = (Function2<Integer, SelectionItem, Unit>) function2;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SelectionItem selectionItem = (SelectionItem) ListProtector.get(this.items, i);
        CellView cellView = (CellView) viewHolder.itemView;
        IconDrawableBuilder iconDrawableBuilder = selectionItem.icon;
        // A null icon leaves whatever icon the recycled cell already shows.
        if (iconDrawableBuilder != null) {
            cellView.setIcon(iconDrawableBuilder);
        }
        cellView.setTitle(selectionItem.title);
        cellView.setSubtitle(selectionItem.subtitle);
        // The cast holds only while onCreateViewHolder installs an accessory that is a CheckCell.
        CheckCell checkCell = (CheckCell) cellView.getAccessory();
        checkCell.setChecked(selectionItem.checked);
        // The listener captures the bind-time position i, so it reports that index until the row
        // is bound again.
        checkCell.setOnCheckedChangeListener(new CheckedChangeListener8(selectionItem, this, i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        CellView cellView = new CellView(viewGroup.getContext(), null, 6);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with the height fitted to the
        // content.
        ViewUtils5.setLayoutParams(cellView, new ViewGroup.LayoutParams(-1, -2));
        cellView.setAccessory(new CheckBoxCell(viewGroup.getContext()));
        CheckableItemViewHolder viewHolder = new CheckableItemViewHolder(cellView);
        // Tagging with a value found from the parent is best effort; any throwable is swallowed so
        // creation still succeeds.
        try {
            View view = viewHolder.itemView;
            if (view != null) {
                view.setTag(R.id.ec2, ViewTagHelper.find(viewGroup));
            }
        } catch (Throwable unused) {
        }
        // Records the parent's hash code on the item view.
        viewHolder.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
        // a freshly created item view must not already be attached to a parent
        try {
            if (viewHolder.itemView.getParent() != null) {
                boolean z;
                // The setting defaults to true, and a failed lookup also counts as true, so the
                // detach runs unless the setting is false.
                try {
                    SettingsManager.getInstance();
                    z = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception unused2) {
                    z = true;
                }
                if (z) {
                    ErrorReporter22.report(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(CheckableItemViewHolder.class.getName()).append(" parent ").append(viewGroup.getClass().getName()).append(" viewType ").append(i).toString());
                    ViewGroup viewGroup2 = (ViewGroup) viewHolder.itemView.getParent();
                    if (viewGroup2 != null) {
                        ViewUtils5.removeFromParent(viewHolder.itemView, viewGroup2);
                    }
                }
            }
        } catch (Exception e) {
            // Failures in this guard are reported and swallowed, so the holder is still returned.
            ExceptionReporter2.report(e);
            ErrorReporter5.report(e);
        }
        // A shared static that holds the last-created holder class; the next onCreateViewHolder
        // here or in SingleSelectionAdapter overwrites it.
        CrashContext.holderClassName = CheckableItemViewHolder.class.getName();
        return viewHolder;
    }
}
