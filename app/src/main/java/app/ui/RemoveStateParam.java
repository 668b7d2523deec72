/*
 * Parameter model for a remove-state call, carrying only the required id of the state to remove.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface RemoveStateParam extends XBaseParamModel {

    @BridgeProperty(isGetter = true, keyPath = "stateId", required = true)
    java.lang.Number getStateId();
}
