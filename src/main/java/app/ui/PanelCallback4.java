/*
 * Receives panel events: binding, and item changes given by page position or by an index range.
 */
package app.ui;

import kotlin.Pair;

public interface PanelCallback4 {
   void onBind();

   void onItemChanged(int position, TextTemplateItemModel item);

   void onItemRangeChanged(Pair<Integer, Integer> range, TextTemplateItemModel item);
}
