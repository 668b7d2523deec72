/*
 * Parameters for a batch call: a required list of BatchEventAction entries and a required enum
 * string actionType whose only listed option is closed.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.List;

@BridgeParamAnnotation
public interface BatchEventsParams extends XBaseParamModel {
    @BridgeParamField(isGetter = true, keyPath = "actionList", nestedClassType = BatchEventAction.class, required = true)
    List<BatchEventAction> getActionList();

    @BridgeParamField(isEnum = true, isGetter = true, keyPath = "actionType", required = true)
    @BridgeEnumOption(option = {"closed"})
    String getActionType();
}
