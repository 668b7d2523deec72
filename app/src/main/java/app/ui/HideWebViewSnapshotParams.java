/*
 * Bridge parameter model with one optional Boolean, read from the hideLoading key and null when
 * the caller leaves it out.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamModel
public interface HideWebViewSnapshotParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "hideLoading", required = false)
    Boolean getHideLoading();
}
