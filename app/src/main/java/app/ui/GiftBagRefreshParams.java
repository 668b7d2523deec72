/*
 * Describes the bridge input as one required number, read from the fetchMomentType key of the
 * incoming parameters.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamModel
public interface GiftBagRefreshParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "fetchMomentType", required = true)
    Number getFetchMomentType();
}
