/*
 * Property reference reading hasValidContent from a TextPublishVMState, boxed as a Boolean.
 */
package app.ui;

public final class HasValidContentProperty extends PropertyReference {
   public static final HasValidContentProperty INSTANCE = new HasValidContentProperty();

   public HasValidContentProperty() {
      super(TextPublishVMState.class, "hasValidContent", "getHasValidContent()Z", 0);
   }

   @Override
   public final Object get(Object var1) {
      return Boolean.valueOf(((TextPublishVMState)var1).hasValidContent);
   }
}
