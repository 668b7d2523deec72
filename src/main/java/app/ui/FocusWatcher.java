/*
 * Listens for focus on a caption row. When the row's field gains focus, it records the position
 * and restores the adapter's saved caret if that is positive and fits the text, then reads the
 * actual caret back into cursorPosition. It then highlights the row and, if a focus callback is
 * set, reports the position and caret to it; losing focus does nothing.
 */
package app.ui;

import android.text.Editable;
import android.view.View;

public final class FocusWatcher implements View.OnFocusChangeListener {
   public final CaptionAdapter adapter;
   public final int position;
   public final CaptionItemViewHolder holder;

   public FocusWatcher(int position, CaptionItemViewHolder holder, CaptionAdapter adapter) {
      this.adapter = adapter;
      this.position = position;
      this.holder = holder;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      if (hasFocus) {
         CaptionAdapter owner = this.adapter;
         owner.lastPosition = this.position;
         int cursor = owner.cursorPosition;
         // A caret of 0 is never restored here; with cursorPosition 8 and a 5-character text, the
         // caret is left where it is.
         if (cursor > 0) {
            Editable editable = ApiCallHooks.readSoftKeyText(this.holder.editText,
                  new ApiCallCert("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhj9fHnYUJBf+25L2uSsYY/FqqbA9yL9IG",
                  null));
            if (editable != null && cursor <= editable.length()) {
               this.holder.editText.setSelection(this.adapter.cursorPosition);
            }
         }

         this.adapter.cursorPosition = this.holder.editText.getSelectionStart();
         this.adapter.highlightItem(this.position);
         CaptionAdapter focusedAdapter = this.adapter;
         ItemFocusCallback callback = focusedAdapter.focusCallback;
         if (callback != null) {
            callback.onItemFocused(this.position, focusedAdapter.cursorPosition, true);
         }
      }
   }
}
