/*
 * Singleton with the same behavior as IsLoadingProperty: get casts to FragmentSwitchState and
 * returns its boxed isLoading boolean.
 */
package app.ui;

public final class IsLoadingProperty2 extends PropertyReference {
   public static final IsLoadingProperty2 INSTANCE = new IsLoadingProperty2();

   @Override
   public  Object get(Object state) {
      return ((FragmentSwitchState)state).isLoading;
   }

   public IsLoadingProperty2() {
      super(FragmentSwitchState.class, "isLoading", "isLoading()Z", 0);
   }
}
