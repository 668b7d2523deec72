/*
 * Adapts the location service listener to LocationListener3: each result becomes a LocationInfo3,
 * and errors pass through unchanged.
 */
package app.ui;

import com.bytedance.i18n.location.api.LocationData;

public final class LocationCallbackAdapter2 implements LocationListener2 {
   /**
    * May be null; both callbacks then drop the event without notice.
    */
   public final LocationListener3 listener;

   public LocationCallbackAdapter2(LocationListener3 listener) {
      this.listener = listener;
   }

   @Override
   public final void onLocation(LocationData locationData) {
      LocationListener3 target = this.listener;
      if (target != null) {
         LocationInfo3 info = new LocationInfo3();
         // The values in encryptedLatitude and encryptedLongitude are copied as they are, with no
         // decoding or number conversion.
         info.latitude = locationData.encryptedLatitude;
         info.longitude = locationData.encryptedLongitude;
         target.onLocation(info);
      }
   }

   @Override
   public final void onError(int errorCode, String errMsg) {
      LocationListener3 target = this.listener;
      if (target != null) {
         target.onError(errorCode, errMsg);
      }
   }
}
