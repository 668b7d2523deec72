/*
 * Declares two endpoints by path. The publish-permission call takes a version int and delivers
 * AnchorPublishPermissionResponse through its continuation parameter. The product-info call sends
 * its request as the annotated body.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.model.AnchorPublishPermissionResponse;
import com.ss.android.ugc.aweme.ecommerce.model.GetItemProductInfoRequest;
import com.ss.android.ugc.aweme.ecommerce.model.GetItemProductInfoResponse;

import X._03KS;
import X._0iZE;
import X._0iZP;
import X._0iZT;

public interface ProductApi {

    @_0iZP("/aweme/v1/oec/content/anchors/publish_permission")
    Object getAnchorPublishPermission(@_0iZE("version") int i, _03KS<? super AnchorPublishPermissionResponse> continuation);

    @_0iZT("/api/v1/shop/item/product_info/get")
    TaskExecutor9<GetItemProductInfoResponse> getItemProductInfo(@BodyAnnotation GetItemProductInfoRequest getItemProductInfoRequest);
}
