/*
 * Singleton that forwards item-check calls to an implementation of the same interface. The
 * implementation is built once, when INSTANCE is created, from the retrofit factory that the
 * service manager returns, bound to ApiConfig2.baseUrl. checkItem passes every argument and the
 * continuation through unchanged.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.im.b2c.preview.B2CCheckItemRsp;

public final class B2cCheckItemClient implements B2cCheckItemService {
    public static final B2cCheckItemClient INSTANCE = new B2cCheckItemClient();
    public final B2cCheckItemService service = ((B2cCheckItemService) ((IRetrofitFactory) ServiceManager.get().getService(IRetrofitFactory.class)).createRetrofit(ApiConfig2.baseUrl).create(B2cCheckItemService.class));

    @Override
    @ApiEndpoint("/tiktok/v1/im/chat/business/check/item")
    public final Object checkItem(@ApiParam("biz_uid") long bizUid, @ApiParam("biz_id") String bizId, @ApiParam("item_id") String itemId, @ApiParam("extra") String extra, SuspendContinuation<? super B2CCheckItemRsp> continuation) {
        // Returns the underlying call's result as is, which for a continuation-style call may be a
        // suspension marker rather than the response.
        return service.checkItem(bizUid, bizId, itemId, extra, continuation);
    }
}
