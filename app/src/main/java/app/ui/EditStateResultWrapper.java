/*
 * Result model that wraps one required editStateResult entry of type EditStateResult2, read and
 * written through two accessors sharing that key path.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface EditStateResultWrapper extends XBaseResultModel {

    @BridgeProperty(isGetter = true, keyPath = "editStateResult", nestedClassType = EditStateResult2.class, required = true)
    EditStateResult2 getEditStateResult();

    @BridgeProperty(isGetter = false, keyPath = "editStateResult", nestedClassType = EditStateResult2.class, required = true)
    void setEditStateResult(EditStateResult2 editStateResult);
}
