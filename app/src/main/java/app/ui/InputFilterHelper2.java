/*
 * Binds one TextInputFilter to a view; ScalableTextView2 appends it in setFilters.
 */
package app.ui;

import android.view.View;

public final class InputFilterHelper2 {
   public final TextInputFilter textFilter;

   public InputFilterHelper2(View view) {
      this.textFilter = new TextInputFilter(view);
   }
}
