/*
 * Exposes ContactSelectorState's contentListRefreshSuccessEvent as a property accessor through one
 * shared singleton.
 */
package app.ui;

public final class ContentListRefreshProperty extends PropertyAccessor {
   public static final ContentListRefreshProperty INSTANCE = new ContentListRefreshProperty();

   @Override
   public final Object get(Object receiver) {
      // The receiver must be a ContactSelectorState; any other type throws ClassCastException.
      return ((ContactSelectorState)receiver).contentListRefreshSuccessEvent;
   }

   public ContentListRefreshProperty() {
      super(ContactSelectorState.class, "contentListRefreshSuccessEvent",
            "getContentListRefreshSuccessEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
