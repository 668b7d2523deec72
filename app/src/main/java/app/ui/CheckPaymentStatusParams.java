/*
 * Typed view of the status-check call's input: two strings, each read by its key path, and neither
 * marked required.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface CheckPaymentStatusParams extends XBaseParamModel {

    @BridgeProperty(isGetter = true, keyPath = "notificationId", required = false)
    String getNotificationId();

    @BridgeProperty(isGetter = true, keyPath = "payRequestId", required = false)
    String getPayRequestId();
}
