/*
 * Pairs request params with a fixed retry limit of twelve, set in the constructor.
 */
package app.ui;

public final class PoiClaimRequestConfig {
   public final PoiClaimRequestParams request;
   public final int maxRetry;

   public PoiClaimRequestConfig(PoiClaimRequestParams request) {
      this.request = request;
      this.maxRetry = 12;
   }
}
