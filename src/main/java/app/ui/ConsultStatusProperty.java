/*
 * Singleton reference to consultStatus on PinOfflineViewState; get casts the state and returns the
 * field, so passing a different state type throws ClassCastException.
 */
package app.ui;

public final class ConsultStatusProperty extends StatePropertyReference{
   public static final ConsultStatusProperty INSTANCE = new ConsultStatusProperty();
   @Override
   public final Object get(Object state){
      return ((PinOfflineViewState)state).consultStatus;
   }

   public ConsultStatusProperty(){
      super(PinOfflineViewState.class, "consultStatus", "getConsultStatus()Lcom/ss/android/ugc/aweme/biz/bnpl/biz/bill/model/PipoLoadingStatus;", 0);
   }
}
