/*
 * Singleton reference to WelcomePageState's loadingStatus; get casts its argument and returns the
 * field, and the constructor gives the base class owner, name and getter signature.
 */
package app.ui;

public final class LoadingStatusProperty5 extends StatePropertyReference{
   public static final LoadingStatusProperty5 INSTANCE = new LoadingStatusProperty5();
   @Override
   public final Object get(Object state){
      return ((WelcomePageState)state).loadingStatus;
   }

   public LoadingStatusProperty5(){
      super(WelcomePageState.class, "loadingStatus", "getLoadingStatus()Lcom/ss/android/ugc/aweme/biz/bnpl/biz/bill/model/PipoLoadingStatus;", 0);
   }
}
