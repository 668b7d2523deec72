/*
 * Typed input for the security-loading call: two id strings and a show flag, all read by key path
 * and none required.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface ControlSecurityLoadingParams extends XBaseParamModel {

    @BridgeProperty(isGetter = true, keyPath = "notificationId", required = false)
    String getNotificationId();

    @BridgeProperty(isGetter = true, keyPath = "payRequestId", required = false)
    String getPayRequestId();

    /**
     * A Boolean object rather than a boolean, so it can hold null.
     */
    @BridgeProperty(isGetter = true, keyPath = "show", required = false)
    Boolean getShow();
}
