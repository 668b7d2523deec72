/*
 * Exposes QuickNavigationState's navigationData field as a property accessor through one shared
 * singleton.
 */
package app.ui;

public final class NavigationDataProperty extends PropertyAccessor {
   public static final NavigationDataProperty INSTANCE = new NavigationDataProperty();

   @Override
   public final Object get(Object receiver) {
      // Any receiver other than a QuickNavigationState throws ClassCastException.
      return ((QuickNavigationState)receiver).navigationData;
   }

   public NavigationDataProperty() {
      super(QuickNavigationState.class, "navigationData",
            "getNavigationData()Lcom/ss/android/ugc/aweme/slash/component/navigation/QuickNavBarModule;", 0);
   }
}
