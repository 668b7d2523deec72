/*
 * Property reference over LiveReplySettingState.autoPostVisibilityResult; get returns the field as
 * an Object after casting the receiver, which must be a LiveReplySettingState.
 */
package app.ui;

public final class AutoPostVisibilityResultProperty extends PropertyReference {

   public static final AutoPostVisibilityResultProperty INSTANCE = new AutoPostVisibilityResultProperty();

   @Override
   public Object get(Object receiver) {
      return ((LiveReplySettingState)receiver).autoPostVisibilityResult;
   }

   public AutoPostVisibilityResultProperty() {
      super(LiveReplySettingState.class, "autoPostVisibilityResult", "getAutoPostVisibilityResult()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }
}
