/*
 * Event recorder that writes each value into its UrlBuilder5 and also appends to lists in the
 * shared tracking state held by the SchemeRouter5 singleton. Because that state is shared, entries
 * from every tracker instance pile up in the same lists, and duplicates are kept.
 */
package app.ui;

import java.util.ArrayList;

public final class AnchorEventTracker2 {
   public final UrlBuilder5 builder;

   public AnchorEventTracker2(String str) {
      this.builder = new UrlBuilder5(str);
   }

   public final void recordItem(int i, String str) {
      this.builder.putIndexed(i, str);
      // Creates the items list the first time it is needed, then appends str. The index goes only
      // to the builder.
      AnchorTrackingState anchorEventLog = SchemeRouter5.getInstance().trackingState;
      if (anchorEventLog.items == null) {
         anchorEventLog.items = new ArrayList<>();
      }
      ArrayList<String> arrayList = anchorEventLog.items;
      if (arrayList != null) {
         arrayList.add(str);
      }
   }

   public final void recordKey(String str, String str2) {
      // Only the key is logged in the shared keys list; the value goes just to the builder.
      this.builder.putParam(str, str2);
      AnchorTrackingState anchorEventLog = SchemeRouter5.getInstance().trackingState;
      if (anchorEventLog.keys == null) {
         anchorEventLog.keys = new ArrayList<>();
      }
      ArrayList<String> arrayList = anchorEventLog.keys;
      if (arrayList != null) {
         arrayList.add(str);
      }
   }

   /**
    * Output reflects every recordItem and recordKey call made before it.
    */
   public final String toUrl() {
      return this.builder.build();
   }
}
