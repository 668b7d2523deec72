/*
 * Singleton property reference reading loadingStatus from a CAStepUIState; its descriptor names
 * the getter signature, and other receivers throw ClassCastException.
 */
package app.ui;

public final class LoadingStatusProperty2 extends PropertyGetterReference {
   public static final LoadingStatusProperty2 INSTANCE = new LoadingStatusProperty2();

   public LoadingStatusProperty2() {
      super(CAStepUIState.class, "loadingStatus", "getLoadingStatus()Lcom/ss/android/ugc/aweme/biz/bnpl/biz/bill/model/PipoLoadingStatus;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((CAStepUIState)receiver).loadingStatus;
   }
}
