/*
 * Extends the base resubscribe settings with the contract, creator, product and order identifiers
 * of one fan subscription. The base constructor fills in room, anchor, context, user and callback
 * first.
 */
package app.ui;

import android.content.Context;

public final class FansResubscribeConfig extends ResubscribeConfig {
   public final long contractId;
   public final String creatorId;
   public final String orderId;
   public final String productId;

   /**
    * The argument order puts productId before orderId, so callers must not swap these two strings.
    */
   public FansResubscribeConfig(long roomId, String anchorId, Context context, long userId, long contractId, String creatorId, String productId, String orderId, SuperFanSubscribeCallback callback) {
      super(roomId, anchorId, context, userId, callback);
      this.contractId = contractId;
      this.creatorId = creatorId;
      this.productId = productId;
      this.orderId = orderId;
   }
}
