/*
 * Declares one suspending POST endpoint on the homepage get_image path, plus a shared OecApiHolder
 * instance constant.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.api.model.Response;
import com.ss.android.ugc.aweme.ecommerce.image.resource.EcSceneImgList;

public interface EcSceneImageApi {
    @PostRequest("/api/v1/mall/homepage/pre/get_image")
    Object getPreImages(Continuation<? super ApiResult<Response<EcSceneImgList>>> continuation);

    public static final OecApiHolder INSTANCE = OecApiHolder.INSTANCE;
}
