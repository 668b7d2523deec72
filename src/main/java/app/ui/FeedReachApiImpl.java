/*
 * Implements FeedReachService by forwarding each call unchanged to the shared PdpApiHolder.api
 * instance. Both methods therefore return whatever that object returns for the same params and
 * continuation.
 */
package app.ui;

import X._03KS;

import com.ss.android.ugc.aweme.ecommerce.api.model.Response;
import com.ss.android.ugc.aweme.ecommerce.mall.feedreach.bean.FeedReachGetParams;
import com.ss.android.ugc.aweme.ecommerce.mall.feedreach.bean.FeedReachResponse;
import com.ss.android.ugc.aweme.ecommerce.mall.feedreach.bean.FeedReachUpdateParams;

import kotlin.Unit;

public final class FeedReachApiImpl implements FeedReachService {
    @Override
    public final Object updateFeedReach(FeedReachUpdateParams requestParams, _03KS<? super ApiResponse<Response<Unit>>> continuation) {
        // The request goes to the static PdpApiHolder.api field, not through Companion.
        FeedReachApi.Companion.getClass();
        return PdpApiHolder.api.updateFeedReach(requestParams, continuation);
    }

    @Override
    public final Object getFeedReach(FeedReachGetParams requestParams, _03KS<? super ApiResponse<Response<FeedReachResponse>>> continuation) {
        FeedReachApi.Companion.getClass();
        return PdpApiHolder.api.getFeedReach(requestParams, continuation);
    }
}
