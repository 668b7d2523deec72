/*
 * Reflective property reference to the finishActivity flag of MessageRequestPageState.
 */
package app.ui;

public final class FinishActivityProperty extends PropertyReference3 {
   public static final FinishActivityProperty FINISH_ACTIVITY = new FinishActivityProperty();

   public FinishActivityProperty() {
      super(MessageRequestPageState.class, "finishActivity", "getFinishActivity()Z", 0);
   }

   @Override
   public final Object get(Object state) {
      // The boolean field is returned boxed; a wrong argument type throws ClassCastException.
      return ((MessageRequestPageState)state).finishActivity;
   }
}
