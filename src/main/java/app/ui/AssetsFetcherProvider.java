/*
 * Looks up the registered AssetsSuspendFetcher service each time getFetcher is called.
 */
package app.ui;

public final class AssetsFetcherProvider {
   public static final AssetsSuspendFetcher getFetcher() {
      return CommonUtilsKt.findService(AssetsSuspendFetcher.class);
   }
}
