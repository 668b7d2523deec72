/*
 * Bridge input model carrying two required strings, read from the bizId and bizOrderId keys.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface CreateIapOrderParams extends XBaseParamModel {

    @BridgeModelProperty(
            isGetter = true,
            keyPath = "bizId",
            required = true
    )
    String getBizId();

    @BridgeModelProperty(
            isGetter = true,
            keyPath = "bizOrderId",
            required = true
    )
    String getBizOrderId();
}
