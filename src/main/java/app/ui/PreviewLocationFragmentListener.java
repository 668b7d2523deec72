/*
 * Location listener for the preview fragment: it stores each received location in the fragment's
 * data channel and logs the coordinates or the error under the "Location" tag.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.preview.LiveBroadcastPreviewFragment;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class PreviewLocationFragmentListener implements LocationListener3 {
   public final LiveBroadcastPreviewFragment fragment;
   public PreviewLocationFragmentListener(LiveBroadcastPreviewFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onLocation(LocationInfo3 info) {
      DataChannel channel = this.fragment.dataChannel;
      // Stored under the CommentConfigChannel key, so readers of that key in the fragment's
      // channel get this LocationInfo3.
      channel.put(CommentConfigChannel.class, info);
      StringBuilder builder = StringBuilderPool.newBuilder().append("latitude: ");
      builder.append(info.latitude);
      builder = builder.append(", longitude: ");
      builder.append(info.longitude);
      // Logs, for example, "latitude: 1.5, longitude: 2.5" at info level.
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
