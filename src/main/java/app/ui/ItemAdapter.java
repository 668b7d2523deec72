/*
 * Shows each ChoiceItem in items as a CellView row titled with its label and carrying a fresh
 * RadioCell that reflects its checked flag. onCreateViewHolder inflates R.layout.us, tags the row,
 * and detaches it from any parent it already has. items starts empty; the row count is its current
 * size.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class ItemAdapter extends RecyclerAdapter {
    public final Context context;
    public final List<ChoiceItem> items;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    public ItemAdapter(Context context2) {
        this.context = context2;
        this.items = new ArrayList();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemViewHolder11 itemViewHolder11 = (ItemViewHolder11) viewHolder;
        ChoiceItem choiceItem = (ChoiceItem) ListProtector.get(this.items, i);
        itemViewHolder11.row.setTitle(choiceItem.label);
        CellView cellView = itemViewHolder11.row;
        // A new RadioCell is made on every bind, so a recycled row gets a radio whose listener is
        // tied to this position i and this item.
        RadioCell radioCell = new RadioCell(this.context);
        radioCell.setChecked(choiceItem.checked);
        radioCell.setOnCheckedChangeListener(new CheckedChangeListener6(radioCell, this, i, choiceItem));
        cellView.setAccessory(radioCell);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = ViewUtils5.inflate(ViewUtils5.getInflater(this.context), R.layout.us, viewGroup, false);
        ItemViewHolder11 itemViewHolder11 = new ItemViewHolder11(inflate);
        // Tagging with the fragment located from the parent is best-effort: any throwable is
        // swallowed and the holder is still returned.
        try {
            View view = itemViewHolder11.itemView;
            if (view != null) {
                view.setTag(R.id.ec2, FragmentFinder.find(viewGroup));
            }
        } catch (Throwable unused) {
        }
        // Records the parent's hash code under R.id.xrv, marking which RecyclerView created this
        // holder.
        itemViewHolder11.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
        try {
            // A view inflated without attaching should have no parent; if it has one, the
            // catch_onCreateViewHolder_crash setting, true by default and also when the lookup
            // throws, decides whether to report and detach it.
            if (itemViewHolder11.itemView.getParent() != null) {
                boolean z = true;
                try {
                    SettingsManager.LIZLLL().getClass();
                    z = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception unused2) {
                }
                if (z) {
                    ErrorReporter22.report(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(ItemViewHolder11.class.getName()).append(" parent ").append(viewGroup.getClass().getName()).append(" viewType ").append(i).toString());
                    ViewGroup viewGroup2 = (ViewGroup) itemViewHolder11.itemView.getParent();
                    if (viewGroup2 != null) {
                        ViewUtils5.detachFromParent(itemViewHolder11.itemView, viewGroup2);
                    }
                }
            }
        } catch (Exception e) {
            ExceptionReporter2.report(e);
            ErrorReporter5.report(e);
        }
        // Records the class name of the holder just created in CrashContext.
        CrashContext.holderName = ItemViewHolder11.class.getName();
        return itemViewHolder11;
    }
}
