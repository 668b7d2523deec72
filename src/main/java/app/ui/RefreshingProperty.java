/*
 * Singleton reference to StellarViewState's isRefreshing flag; returning the boolean through
 * Object boxes it as a Boolean.
 */
package app.ui;

public final class RefreshingProperty extends StatePropertyReference{
   public static final RefreshingProperty INSTANCE = new RefreshingProperty();
   @Override
   public final Object get(Object state){
      return ((StellarViewState)state).isRefreshing;
   }

   public RefreshingProperty(){
      super(StellarViewState.class, "isRefreshing", "isRefreshing()Z", 0);
   }
}
