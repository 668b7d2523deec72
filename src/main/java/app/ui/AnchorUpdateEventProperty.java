/*
 * Property reference singleton that reads the anchorUpdateEvent field of a ShareEventHolder; its
 * constructor gives PropertyGetter the owner class, name and getter signature.
 */
package app.ui;

public final class AnchorUpdateEventProperty extends PropertyGetter {
   public static final AnchorUpdateEventProperty INSTANCE = new AnchorUpdateEventProperty();

   @Override
   public final Object get(Object o) {
      return ((ShareEventHolder)o).anchorUpdateEvent;
   }

   public AnchorUpdateEventProperty() {
      super(ShareEventHolder.class, "anchorUpdateEvent",
            "getAnchorUpdateEvent()Lcom/ss/android/ugc/aweme/feed/event/FeedAnchorUpdateEvent;", 0);
   }
}
