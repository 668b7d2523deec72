/*
 * Declares the two feed reach requests, update and get. Each sends its params as the request body
 * to the path named in @ApiEndpoint and completes through the passed continuation.
 * FeedReachApiImpl reaches the concrete implementation through PdpApiHolder.api.
 */
package app.ui;

import X._03KS;

import com.ss.android.ugc.aweme.ecommerce.api.model.Response;
import com.ss.android.ugc.aweme.ecommerce.mall.feedreach.bean.FeedReachGetParams;
import com.ss.android.ugc.aweme.ecommerce.mall.feedreach.bean.FeedReachResponse;
import com.ss.android.ugc.aweme.ecommerce.mall.feedreach.bean.FeedReachUpdateParams;

import kotlin.Unit;

public interface FeedReachApi {

  /**
   * Companion refers to the PdpApiHolder singleton.
   */
  public static final PdpApiHolder Companion = PdpApiHolder.INSTANCE;

  @ApiEndpoint("api/v1/mall/feed/reach/update")
  public abstract Object updateFeedReach(@BodyAnnotation FeedReachUpdateParams params, 
      _03KS<? super ApiResponse<Response<Unit>>> continuation);

  @ApiEndpoint("api/v1/mall/feed/reach/get")
  public abstract Object getFeedReach(@BodyAnnotation FeedReachGetParams params, 
      _03KS<? super ApiResponse<Response<FeedReachResponse>>> continuation);
}
