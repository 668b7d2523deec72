/*
 * Property reference reading loadingStatus of ThirdFieldState through INSTANCE; the getter
 * signature types the value as the artist viewmodel's LoadingStatus.
 */
package app.ui;

public final class LoadingStatusProperty extends PropertyRefImpl {
   public static final LoadingStatusProperty INSTANCE = new LoadingStatusProperty();

   @Override
   public final Object get(Object receiver) {
      return ((ThirdFieldState) receiver).loadingStatus;
   }

   public LoadingStatusProperty() {
      super(ThirdFieldState.class, "loadingStatus",
            "getLoadingStatus()Lcom/ss/android/ugc/aweme/music/artist/viewmodel/LoadingStatus;", 0);
   }
}
