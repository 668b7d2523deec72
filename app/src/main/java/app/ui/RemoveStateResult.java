/*
 * Result model for a remove-state call. It wraps one EditStateResult, so the outcome arrives as an
 * error object together with a new root flow schema and a new state id.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface RemoveStateResult extends XBaseResultModel {

    @BridgeProperty(isGetter = true, keyPath = "editStateResult", required = true, nestedClassType = app.ui.EditStateResult.class)
    app.ui.EditStateResult getEditStateResult();

    @BridgeProperty(isGetter = false, keyPath = "editStateResult", required = true, nestedClassType = app.ui.EditStateResult.class)
    void setEditStateResult(app.ui.EditStateResult value);
}
