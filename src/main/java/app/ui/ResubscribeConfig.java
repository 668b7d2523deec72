/*
 * Holds the base settings of a resubscribe flow: room, anchor, context, user and a callback. The
 * constructor fixes bizType and sceneName to constants.
 */
package app.ui;

import android.content.Context;

public class ResubscribeConfig {
   public final String anchorId;
   public final String bizType;
   public final Context context;
   public final PaymentCallback3 listener;
   public final long roomId;
   public final String sceneName;
   public final long userId;

   public ResubscribeConfig(long roomId, String anchorId, Context context, long userId, SuperFanSubscribeCallback callback) {
      this.roomId = roomId;
      this.anchorId = anchorId;
      this.context = context;
      this.userId = userId;
      this.bizType = "fan_club";
      this.sceneName = "fans_resubscribe";
      // The subscribe callback is stored as the PaymentCallback3 listener that the flow reports
      // to.
      this.listener = callback;
   }
}
