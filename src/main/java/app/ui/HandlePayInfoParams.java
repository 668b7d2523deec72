package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface HandlePayInfoParams extends XBaseParamModel {

    /**
     * These keyPaths, including the underscore-prefixed one, match the parameter names listed on
     * HandlePayInfoBridge's annotation.
     */
    @BridgeFieldAnnotation(isGetter = true, keyPath = "_jsb_secure_dataflow_id", required = false)
    String getJsbSecureDataflowId();

    @BridgeFieldAnnotation(isGetter = true, keyPath = "notificationId", required = false)
    String getNotificationId();

    @BridgeFieldAnnotation(isGetter = true, keyPath = "orderDetailPage", required = false)
    String getOrderDetailPage();

    @BridgeFieldAnnotation(isGetter = true, keyPath = "payInfo", required = false)
    String getPayInfo();

    @BridgeFieldAnnotation(isGetter = true, keyPath = "payRequestId", required = false)
    String getPayRequestId();
}
