/*
 * Declares one continuation-style call that sends business, item and extra identifiers to the
 * item-check endpoint and yields a B2CCheckItemRsp.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.b2c.preview.B2CCheckItemRsp;

public interface B2cCheckItemService {
    @ApiEndpoint("/tiktok/v1/im/chat/business/check/item")
    Object checkItem(@ApiParam("biz_uid") long bizUid, @ApiParam("biz_id") String bizId, @ApiParam("item_id") String itemId, @ApiParam("extra") String extra, SuspendContinuation<? super B2CCheckItemRsp> continuation);
}
