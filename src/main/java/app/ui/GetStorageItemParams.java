/*
 * Typed view of the read request: one required string under the "key" path.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@ParamModel
public interface GetStorageItemParams extends XBaseParamModel {
    @BridgeFieldDef(isGetter = true, keyPath = "key", required = true)
    String getKey();
}
