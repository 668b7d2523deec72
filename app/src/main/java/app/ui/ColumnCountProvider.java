/*
 * Grid span lookup that stretches position 0 across all configured columns and gives every other
 * position one column.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

public final class ColumnCountProvider extends GridLayoutManager.SpanSizeLookup {
   public final int columns;

   public ColumnCountProvider(int columns) {
      this.columns = columns;
   }

   @Override
   public final int getSpanSize(int position) {
      return position == 0 ? this.columns : 1;
   }
}
