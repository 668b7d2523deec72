/*
 * Property reference singleton that reads the anchorUpdateEvent field of a ShareEventHolder; its
 * constructor passes PropertyGetter the owner class, the property name and the getter's JVM
 * signature.
 */
package app.ui;

public final class AnchorUpdateEventAltProperty extends PropertyGetter {
   public static final AnchorUpdateEventAltProperty INSTANCE = new AnchorUpdateEventAltProperty();

   @Override
   public final Object get(Object o) {
      return ((ShareEventHolder)o).anchorUpdateEvent;
   }

   public AnchorUpdateEventAltProperty() {
      super(ShareEventHolder.class, "anchorUpdateEvent",
            "getAnchorUpdateEvent()Lcom/ss/android/ugc/aweme/feed/event/FeedAnchorUpdateEvent;", 0);
   }
}
