package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class PostListDecorator {
   /**
    * Removes every item decoration; with a count of zero the loop does nothing.
    */
   public static final void removeAllItemDecorations(RecyclerView recyclerView) {
      int count = recyclerView.getItemDecorationCount();

      // Removed from the end so the remaining indices stay valid
      for(int index = count - 1; index >= 0; --index) {
         recyclerView.removeItemDecorationAt(index);
      }

   }
}
