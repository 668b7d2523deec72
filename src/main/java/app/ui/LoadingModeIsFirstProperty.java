/*
 * Singleton property reference reading loadingModeIsFirst from a CAStepUIState; get boxes the
 * boolean and throws ClassCastException for other receivers.
 */
package app.ui;

public final class LoadingModeIsFirstProperty extends PropertyGetterReference {
   public static final LoadingModeIsFirstProperty INSTANCE = new LoadingModeIsFirstProperty();

   public LoadingModeIsFirstProperty() {
      super(CAStepUIState.class, "loadingModeIsFirst", "getLoadingModeIsFirst()Z", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((CAStepUIState)receiver).loadingModeIsFirst;
   }
}
