/*
 * Holds a SparkView, an integer index and a LiteLynxView together, each fixed once by the
 * constructor.
 */
package app.ui;

import spark.lynx.view.LiteLynxView;

public final class EntryHolder {
   public final SparkView entry;
   public final int index;
   public final LiteLynxView view;

   public EntryHolder(SparkView entry, int index, LiteLynxView view) {
      this.entry = entry;
      this.index = index;
      this.view = view;
   }
}
