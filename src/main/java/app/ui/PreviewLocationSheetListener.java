/*
 * Location listener for the location scope setting sheet: it stores each location in the sheet's
 * data channel when one is found, and logs the coordinates or the error under the "Location" tag.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.preview.widget.setting.LiveLocationScopeSettingSheet;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class PreviewLocationSheetListener implements LocationListener3 {
   public final LiveLocationScopeSettingSheet sheet;
   public PreviewLocationSheetListener(LiveLocationScopeSettingSheet sheet) {
      this.sheet = sheet;
   }

   @Override
   public final void onLocation(LocationInfo3 locationInfo) {
      // The sheet may have no data channel; the location is then not stored but is still logged.
      DataChannel channel = DataChannelHelper.getDataChannel(this.sheet);
      if (channel != null) {
         // This is the same key the preview fragment's listener writes.
         channel.put(CommentConfigChannel.class, locationInfo);
      }

      StringBuilder builder = StringBuilderPool.newBuilder().append("latitude: ");
      builder.append(locationInfo.latitude);
      builder = builder.append(", longitude: ");
      builder.append(locationInfo.longitude);
      Logger20.info("Location", StringBuilderPool.release(builder));
   }

   @Override
   public final void onError(int errorCode, String errMsg) {
      StringBuilder builder = StringBuilderPool.newBuilder().append("errorCode: ");
      builder.append(errorCode);
      builder = builder.append("errMsg: ");
      builder.append(errMsg);
      // Code 5 with the message "timeout" is logged as "errorCode: 5errMsg: timeout".
      Logger20.error("Location", StringBuilderPool.release(builder));
   }
}
