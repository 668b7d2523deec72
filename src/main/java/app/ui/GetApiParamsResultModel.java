/*
 * Result model with one required apiParams value; getter and setter share the same keyPath.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModel
public interface GetApiParamsResultModel extends XBaseResultModel {
    @BridgeProperty(
            keyPath = "apiParams",
            required = true,
            isGetter = true
    )
    Object getApiParams();

    @BridgeProperty(
            keyPath = "apiParams",
            required = true,
            isGetter = false
    )
    void setApiParams(Object apiParams);
}
