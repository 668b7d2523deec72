/*
 * Parameter model for the bridge call: url is required and the secure dataflow id is optional,
 * each read through a keyed getter.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface OpenThirdWebParams extends XBaseParamModel {
    @BridgeFieldInfo(
            isGetter = true,
            keyPath = "_jsb_secure_dataflow_id",
            required = false
    )
    String getJsbSecureDataflowId();

    @BridgeFieldInfo(
            isGetter = true,
            keyPath = "url",
            required = true
    )
    String getUrl();
}
