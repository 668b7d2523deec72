/*
 * Reads autoPostLivingResult from a LiveReplySettingState receiver through get; the static
 * INSTANCE lets one shared object stand for this property.
 */
package app.ui;

public final class AutoPostLivingResultProperty extends PropertyReference {

   public static final AutoPostLivingResultProperty INSTANCE = new AutoPostLivingResultProperty();

   @Override
   public Object get(Object receiver) {
      return ((LiveReplySettingState)receiver).autoPostLivingResult;
   }

   public AutoPostLivingResultProperty() {
      super(LiveReplySettingState.class, "autoPostLivingResult", "getAutoPostLivingResult()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }
}
