/*
 * Shared property reference whose get returns the listData field of the TakoOnboardingState it is
 * given. Any other argument type fails at the cast.
 */
package app.ui;

public final class ListDataPropertyRef extends PropertyGetterReference {
   public static final app.ui.ListDataPropertyRef INSTANCE = new app.ui.ListDataPropertyRef();
   
   @Override
   public final Object get(Object state) {
      return ((TakoOnboardingState)state).listData;
   }
   
   public ListDataPropertyRef() {
      super(TakoOnboardingState.class, "listData", "getListData()Ljava/util/List;", 0);
   }
}
