/*
 * Bridge input model with two required fields: a boolean animated and an enum-style number
 * closeType.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamModel
public interface CloseSubPageParams extends XBaseParamModel {
    @BridgeParamField(isGetter = true, keyPath = "animated", required = true)
    boolean getAnimated();

    /**
     * Only 0 and 1 are listed as allowed closeType values.
     */
    @BridgeParamField(isEnum = true, isGetter = true, keyPath = "closeType", required = true)
    @BridgeIntOptions(option = {0, 1})
    Number getCloseType();
}
