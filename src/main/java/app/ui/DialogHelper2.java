/*
 * Dismisses a Dialog or a DialogFragment only when it is non-null, through the overloaded
 * dismissSafely methods. bindClick attaches a click listener to a view holder's item view, chosen
 * by the holder's runtime type. The four holder types are tested in order, and the first match
 * wins. A holder of any other type gets no listener.
 */
package app.ui;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

public final class DialogHelper2 {
    /**
     * The null check keeps the dismiss utility from ever receiving null; the DialogFragment
     * overload below does the same.
     */
    public static final void dismissSafely(Dialog dialog) {
        if (dialog != null) {
            ViewClickUtils.dismissDialog(dialog);
        }
    }

    public static final void bindClick(Object holder, final SharePanelItem item) {
        if (holder instanceof ButtonDataA) {
            ButtonDataA h = (ButtonDataA) holder;
            ViewClickHelper2.attach(h.itemView,
                    new PanelConfig5(h));
        } else if (holder instanceof ButtonDataB) {
            ButtonDataB h = (ButtonDataB) holder;
            ViewClickHelper2.attach(h.itemView, new ClickListenerHolder(h, 8));
        } else if (holder instanceof ItemViewHolder26) {
            ItemViewHolder26 h = (ItemViewHolder26) holder;
            ViewClickHelper2.attach(h.itemView, new TertiaryClickAction(h));
        } else if (holder instanceof ButtonHolderB) {
            // Only this branch uses the passed item, and it reaches itemView through a
            // RecyclerView.ViewHolder cast.
            ViewClickHelper2.attach(((RecyclerView.ViewHolder) holder).itemView, new PanelItemClickAction(item));
        }
    }

    public static final void dismissSafely(DialogFragment dialogFragment) {
        if (dialogFragment != null) {
            ViewClickUtils.dismissFragment(dialogFragment);
        }
    }
}
