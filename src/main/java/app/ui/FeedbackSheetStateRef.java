/*
 * Read-only property reference that returns the feedbackSheetState field of a TakoFragmentState
 * receiver; the cast fails for any other receiver type.
 */
package app.ui;

public final class FeedbackSheetStateRef extends PropertyReference {
   public static final FeedbackSheetStateRef INSTANCE = new FeedbackSheetStateRef();

   @Override
   public final Object get(Object receiver) {
      return ((TakoFragmentState)receiver).feedbackSheetState;
   }

   public FeedbackSheetStateRef() {
      super(TakoFragmentState.class, "feedbackSheetState", "getFeedbackSheetState()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
