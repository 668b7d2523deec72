/*
 * Hides the keyboard for the search panel's input on every scroll-state change of the list, after
 * the base listener has run. No state is filtered.
 */
package app.ui;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

public final class KeyboardDismissScrollListener extends RecyclerScrollListener {
   public final RelationSearchHolder panel;

   public KeyboardDismissScrollListener(RelationSearchHolder panel, Activity activity) {
      super(activity);
      this.panel = panel;
   }

   @Override
   public final void onListScrollStateChanged(RecyclerView recyclerView, int i) {
      super.onListScrollStateChanged(recyclerView, i);
      RelationSearchHolder holder = this.panel;
      EditText searchInput = holder.searchInput;
      // Nothing happens while the panel has no search input.
      if (searchInput != null) {
         KeyboardHelper.hideKeyboard(holder.activity, searchInput);
      }
   }
}
