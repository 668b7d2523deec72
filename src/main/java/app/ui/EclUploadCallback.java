/*
 * Handles an eligibility result. When the check succeeded, it uploads the availability for the
 * stored country code through IRechargeApi. In every case it then logs an eligibility event with
 * the result, availability, error code, message and storefront. The upload is subscribed without
 * handlers, so its outcome is not observed here.
 */
package app.ui;

import com.bytedance.android.live.wallet.data.api.IRechargeApi;

public final class EclUploadCallback implements EclEligibilityListener {
   public final String countryCode;

   @Override
   public final void onResult(IapExternalLinkCheckResult result) {
      if (result.success) {
         ServiceLocator12.getInstance();
         IRechargeApi api = (IRechargeApi) ServiceLocator12.getService(IRechargeApi.class);
         String uploadCountryCode = this.countryCode;
         // A null country code is uploaded as an empty string, so the upload still goes out.
         api.uploadECLEligibilityStatus(uploadCountryCode == null ? "" : uploadCountryCode, result.available).compose(new ResponseMapper2<>()).subscribe();
      }

      boolean success = result.success;
      boolean available = result.available;
      IapError codeError = result.error;
      // String.valueOf on a null code gives the text "null", so a result without an error logs
      // error_code as "null" rather than as an empty value.
      String errorCode = String.valueOf(codeError != null ? codeError.code : null);
      IapError messageError = result.error;
      String message = messageError != null ? messageError.message : null;
      String storeFront = this.countryCode;
      EventLogBuilder event = LiveEventFactory.createEvent("livesdk_googleplay_ecl_eligibility_result");
      event.putValue(success, "result");
      event.putValue(available, "is_available");
      event.putValue(errorCode, "error_code");
      event.putValue(message, "message");
      // The storefront falls back to an empty string, the same as the upload above.
      event.putValue(storeFront != null ? storeFront : "", "app_store_front");
      event.send();
   }

   public EclUploadCallback(String countryCode) {
      this.countryCode = countryCode;
   }
}
