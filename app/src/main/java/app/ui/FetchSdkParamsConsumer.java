/*
 * Consumer whose accept opens and then closes one trace section and ignores the value it receives.
 */
package app.ui;

public final class FetchSdkParamsConsumer<T> implements Consumer2 {
   public static final FetchSdkParamsConsumer INSTANCE = new FetchSdkParamsConsumer<>();

   @Override
   public final void accept(Object value) {
      // Begin and end use the same label with no work between them, so only the call itself is
      // traced.
      TraceLogger.begin("PreviewTryModeGoLiveHelper@27ad.fetchSDKParams$2");
      TraceLogger.end("PreviewTryModeGoLiveHelper@27ad.fetchSDKParams$2");
   }
}
