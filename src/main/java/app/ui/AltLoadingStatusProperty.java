/*
 * Singleton reference to StellarPageState's loadingStatus; get casts its argument to
 * StellarPageState and returns the field, throwing ClassCastException for any other state type.
 */
package app.ui;

public final class AltLoadingStatusProperty extends StatePropertyReference{
   public static final AltLoadingStatusProperty INSTANCE = new AltLoadingStatusProperty();
   @Override
   public final Object get(Object state){
      return ((StellarPageState)state).loadingStatus;
   }

   public AltLoadingStatusProperty(){
      super(StellarPageState.class, "loadingStatus", "getLoadingStatus()Lcom/ss/android/ugc/aweme/biz/bnpl/biz/bill/model/PipoLoadingStatus;", 0);
   }
}
