/*
 * Parameter model for ec_preload_osp_data_request: pageName is required, while source, bizType and
 * clearCache are optional and may be absent from the payload.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@ParamModelMarker
public interface OspPreloadParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "pageName", required = true)
    String getPageName();

    @BridgeProperty(isGetter = true, keyPath = "source", required = false)
    String getSource();

    @BridgeProperty(isGetter = true, keyPath = "bizType", required = false)
    Number getBizType();

    @BridgeProperty(isGetter = true, keyPath = "clearCache", required = false)
    Boolean getClearCache();
}
