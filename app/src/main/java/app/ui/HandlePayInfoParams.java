/*
 * Typed input for the handlePayInfo call: five strings, each bound to the key path in its
 * annotation. The underscore-prefixed _jsb_secure_dataflow_id key is read through a getter with a
 * different name. None is marked required, so any of them may be missing.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface HandlePayInfoParams extends XBaseParamModel {

    @BridgeProperty(isGetter = true, keyPath = "_jsb_secure_dataflow_id", required = false)
    String getJsbSecureDataflowId();

    @BridgeProperty(isGetter = true, keyPath = "notificationId", required = false)
    String getNotificationId();

    @BridgeProperty(isGetter = true, keyPath = "orderDetailPage", required = false)
    String getOrderDetailPage();

    @BridgeProperty(isGetter = true, keyPath = "payInfo", required = false)
    String getPayInfo();

    @BridgeProperty(isGetter = true, keyPath = "payRequestId", required = false)
    String getPayRequestId();
}
