/*
 * Shared property reference to LoadingStates.isSuccess. get casts its receiver, so a receiver of
 * any other type throws ClassCastException.
 */
package app.ui;

public final class IsSuccessProperty2 extends PropertyReferenceBase {
   public static final IsSuccessProperty2 INSTANCE = new IsSuccessProperty2();

   @Override
   public final Object get(Object receiver) {
      return ((LoadingStates) receiver).success;
   }

   public IsSuccessProperty2() {
      super(LoadingStates.class, "isSuccess", "isSuccess()Z", 0);
   }
}
