/*
 * Parameters for the sendPaypalDeviceData bridge call, whose annotation lists exactly these three
 * key paths in this order.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

/**
 * 发送paypal设备信息的X-Bridge方法入参
 */
@BridgeParamAnnotation
public interface PaypalDeviceDataParams extends XBaseParamModel {
    @BridgeProperty(keyPath = "deviceCollectionToken", isGetter = true, required = true)
    String getDeviceCollectionToken();

    @BridgeProperty(keyPath = "code", isGetter = true, required = true)
    Number getCode();

    /**
     * The only optional parameter; the other two are required.
     */
    @BridgeProperty(keyPath = "_jsb_secure_dataflow_id", isGetter = true, required = false)
    String getJsbSecureDataflowId();
}
