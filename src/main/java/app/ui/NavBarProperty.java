/*
 * Singleton reference to StellarViewState's navBar; get casts the passed state and returns the
 * field, failing with ClassCastException on other types.
 */
package app.ui;

public final class NavBarProperty extends StatePropertyReference{
   public static final NavBarProperty INSTANCE = new NavBarProperty();
   @Override
   public final Object get(Object state){
      return ((StellarViewState)state).navBar;
   }

   public NavBarProperty(){
      super(StellarViewState.class, "navBar", "getNavBar()Lcom/bytedance/pipo/stellar/base/model/StellarNavBar;", 0);
   }
}
