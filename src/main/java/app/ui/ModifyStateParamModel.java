/*
 * Bridge param model for modifyState, holding the single required state under the key state.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface ModifyStateParamModel extends XBaseParamModel {
    @ModelProperty(isGetter = true, keyPath = "state", nestedClassType = StateParam2.class, required = true)
    StateParam2 getState();
}
