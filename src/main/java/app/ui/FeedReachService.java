/*
 * Operator2 subtype exposing the get and update feed reach calls, each taking its params and a
 * continuation and returning Object. FeedReachApiImpl implements it and FeedReachServiceHolder
 * hands that implementation out.
 */
package app.ui;

import X._03KS;

import com.ss.android.ugc.aweme.ecommerce.api.model.Response;
import com.ss.android.ugc.aweme.ecommerce.mall.feedreach.bean.FeedReachGetParams;
import com.ss.android.ugc.aweme.ecommerce.mall.feedreach.bean.FeedReachResponse;
import com.ss.android.ugc.aweme.ecommerce.mall.feedreach.bean.FeedReachUpdateParams;

import kotlin.Unit;

public interface FeedReachService extends Operator2 {
    Object getFeedReach(FeedReachGetParams feedReachGetParams, _03KS<? super ApiResponse<Response<FeedReachResponse>>> continuation);

    Object updateFeedReach(FeedReachUpdateParams feedReachUpdateParams, _03KS<? super ApiResponse<Response<Unit>>> continuation);
}
