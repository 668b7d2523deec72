/*
 * Exposes TagState's clickTagTitle event as a property accessor through a shared singleton.
 */
package app.ui;

public final class ClickTagTitleProperty extends PropertyAccessor {
   public static final ClickTagTitleProperty INSTANCE = new ClickTagTitleProperty();

   @Override
   public final Object get(Object receiver) {
      // A receiver of another type throws ClassCastException.
      return ((TagState)receiver).clickTagTitle;
   }

   public ClickTagTitleProperty() {
      super(TagState.class, "clickTagTitle", "getClickTagTitle()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
