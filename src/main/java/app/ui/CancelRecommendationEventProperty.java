/*
 * A property reference that reads cancelRecommendationEvent from a LiveStateModel receiver. One
 * shared INSTANCE is exposed.
 */
package app.ui;

public final class CancelRecommendationEventProperty extends PropertyReference {
   public static final CancelRecommendationEventProperty INSTANCE = new CancelRecommendationEventProperty();
   @Override
   public final Object get(Object receiver) {
      // The receiver is cast without a check, so passing any other type throws ClassCastException.
      return ((LiveStateModel) receiver).cancelRecommendationEvent;
   }

   public CancelRecommendationEventProperty() {
      super(LiveStateModel.class, "cancelRecommendationEvent", "getCancelRecommendationEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
