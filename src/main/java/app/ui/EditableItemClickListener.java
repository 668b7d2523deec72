/*
 * Click handler for one editable item row, built with 600 and true for its base class. A click
 * first reports the item at the holder's current position as selected. Then, unless the photo-text
 * banner guide is active for the edit model, it removes that item from the adapter, notifies the
 * RecyclerView and reports the new list, plus onEmpty if nothing is left.
 */
package app.ui;

import android.view.View;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.creative.model.photomode.GenItem;

public final class EditableItemClickListener extends DebouncedClickListener15 {
    public final TextBackgroundHolder holder;
    public final EditableItemAdapter adapter;

    public EditableItemClickListener(TextBackgroundHolder textBackgroundHolder, EditableItemAdapter editableItemAdapter) {
        this.holder = textBackgroundHolder;
        this.adapter = editableItemAdapter;
        super(600, true);
    }

    @Override
    public void onDebouncedClick(View view) {
        // Ignores clicks when the holder is not bound, where the position is -1, or when the
        // position is past the end of the list.
        if (this.holder.getBindingAdapterPosition() >= 0 && this.holder.getBindingAdapterPosition() < this.adapter.items.size()) {
            EditableItemListener editableItemListener;
            GenItem genItem = (GenItem) ListUtils17.getOrNull(this.holder.getBindingAdapterPosition(), this.adapter.items);
            // Selection is reported only when both the item and the listener exist; removal below
            // does not depend on this.
            if (!(genItem == null || (editableItemListener = this.adapter.listener) == null)) {
                editableItemListener.onItemSelected(genItem);
            }
            // While the guide is active a click only selects, and nothing is removed.
            if (!PhotoTextBannerGuide.isActive(this.adapter.editModel)) {
                EditableItemAdapter editableItemAdapter = this.adapter;
                // The position is read once and used for both the removal and notifyItemRemoved,
                // so the list and the RecyclerView stay in step.
                int bindingAdapterPosition = this.holder.getBindingAdapterPosition();
                ListProtector.remove(editableItemAdapter.items, bindingAdapterPosition);
                editableItemAdapter.notifyItemRemoved(bindingAdapterPosition);
                EditableItemListener editableItemListener2 = editableItemAdapter.listener;
                if (editableItemListener2 != null) {
                    // The listener gets the live list, not a copy.
                    editableItemListener2.onItemsChanged(editableItemAdapter.items);
                }
                // For example, with one item left the click removes it, onItemsChanged gets an
                // empty list, and then onEmpty fires.
                if (editableItemAdapter.items.isEmpty()) {
                    EditableItemListener editableItemListener3 = editableItemAdapter.listener;
                    if (editableItemListener3 != null) {
                        editableItemListener3.onEmpty();
                    }
                }
            }
        }
    }
}
