/*
 * Bridge result model for modifyState, with one required editStateResult entry. ModifyStateMethod
 * creates it, sets that entry last and passes it to onSuccess.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface ModifyStateResultModel extends XBaseResultModel {
    @ModelProperty(isGetter = true, keyPath = "editStateResult", nestedClassType = EditStateResult4.class, required = true)
    EditStateResult4 getEditStateResult();

    @ModelProperty(isGetter = false, keyPath = "editStateResult", nestedClassType = EditStateResult4.class, required = true)
    void setEditStateResult(EditStateResult4 editStateResult4);
}
