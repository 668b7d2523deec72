/*
 * Shared object that reads the isLoading boolean from a FragmentSwitchState; any other argument
 * type throws on the cast.
 */
package app.ui;

public final class IsLoadingProperty extends PropertyReference {
   public static final IsLoadingProperty INSTANCE = new IsLoadingProperty();

   @Override
   public  Object get(Object state) {
      return ((FragmentSwitchState)state).isLoading;
   }

   public IsLoadingProperty() {
      super(FragmentSwitchState.class, "isLoading", "isLoading()Z", 0);
   }
}
