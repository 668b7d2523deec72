/*
 * A property reference to FriendsV3PageState's pageForegroundEvent field. get reads the field
 * directly and throws ClassCastException for a receiver of any other type.
 */
package app.ui;

public final class PageForegroundEventProperty extends PropertyReference {
   public static final PageForegroundEventProperty INSTANCE = new PageForegroundEventProperty();

   public PageForegroundEventProperty() {
      super(FriendsV3PageState.class, "pageForegroundEvent", "getPageForegroundEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((FriendsV3PageState)receiver).pageForegroundEvent;
   }
}
