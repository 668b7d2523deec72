/*
 * Keeps a single condition selected in the condition-select dialog. When a row is picked, it
 * clears every selected flag in the dialog's conditions and marks the picked item. It then finds
 * where that item sits and redraws only the old and new rows of the dialog's adapter. Last, it
 * asks the dialog to refresh its selection state.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.PlaybookConditionSelectDialog;

public final class ConditionSelectCallback implements PlaybookSelectCallback {
   public final PlaybookConditionSelectDialog dialog;

   public ConditionSelectCallback(PlaybookConditionSelectDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onSelected(ConditionEditData item) {
      int newIndex = -1;
      int index = 0;
      int oldIndex = -1;
      int position = 0;
      // Clear the previous selection and remember where it was.
      for (Object o : this.dialog.conditions) {
         int next = position + 1;
         // A negative position means the counter has wrapped, and this is reported through
         // ListUtils16.throwIndexOverflow.
         if (position < 0) {
            ListUtils16.throwIndexOverflow();
            throw null;
         }
         ConditionEditData condition = (ConditionEditData) o;
         if (condition.selected) {
            condition.selected = false;
            // If several conditions were selected, oldIndex ends as the last of them.
            oldIndex = position;
         }
         position = next;
      }
      item.selected = true;
      // Example: conditions are [A selected, B, C] and C is picked. The first pass clears A and
      // sets oldIndex to 0, and this pass finds C at newIndex 2, so rows 0 and 2 are redrawn.
      // Picking the row that is already selected gives the same index twice.
      for (Object o : this.dialog.conditions) {
         int next = index + 1;
         if (index < 0) {
            ListUtils16.throwIndexOverflow();
            throw null;
         }
         if (((ConditionEditData) o).selected) {
            newIndex = index;
         }
         index = next;
      }
      // The checks against the adapter's item count keep notifyItemChanged in range. An item not
      // found in conditions leaves newIndex at -1, so only the old row is redrawn.
      if (oldIndex >= 0 && oldIndex < this.dialog.getAdapter().items.size()) {
         this.dialog.getAdapter().notifyItemChanged(oldIndex);
      }
      if (newIndex >= 0 && newIndex < this.dialog.getAdapter().items.size()) {
         this.dialog.getAdapter().notifyItemChanged(newIndex);
      }
      this.dialog.refreshSelection();
   }
}
