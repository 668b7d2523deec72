/*
 * Bridge input model with one required string, read from the inAppRequest key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface BuyIapProductV2Params extends XBaseParamModel {

    @BridgeModelProperty(
            isGetter = true,
            keyPath = "inAppRequest",
            required = true
    )
    String getInAppRequest();
}
