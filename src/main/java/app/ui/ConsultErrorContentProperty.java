/*
 * Singleton reference to PinOfflineViewState's consultErrorContent; get casts its argument and
 * returns the field, and the constructor supplies owner class, property name and getter signature
 * to StatePropertyReference.
 */
package app.ui;

public final class ConsultErrorContentProperty extends StatePropertyReference{
   public static final ConsultErrorContentProperty INSTANCE = new ConsultErrorContentProperty();
   @Override
   public final Object get(Object state){
      return ((PinOfflineViewState)state).consultErrorContent;
   }

   public ConsultErrorContentProperty(){
      super(PinOfflineViewState.class, "consultErrorContent", "getConsultErrorContent()Lcom/ss/android/ugc/aweme/component/verify/pin/offline/ConsultErrorContent;", 0);
   }
}
