/*
 * Reads the same consultStatus field of PinOfflineViewState, with the same constructor arguments,
 * as ConsultStatusProperty, but is a separate class with its own INSTANCE.
 */
package app.ui;

public final class ConsultStatusRefProperty extends StatePropertyReference{
   public static final ConsultStatusRefProperty INSTANCE = new ConsultStatusRefProperty();
   @Override
   public final Object get(Object state){
      return ((PinOfflineViewState)state).consultStatus;
   }

   public ConsultStatusRefProperty(){
      super(PinOfflineViewState.class, "consultStatus", "getConsultStatus()Lcom/ss/android/ugc/aweme/biz/bnpl/biz/bill/model/PipoLoadingStatus;", 0);
   }
}
