/*
 * Result model for the insertState bridge method; it wraps one required editStateResult entry of
 * type EditStateData, which the insert handler builds on success.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface InsertStateResult extends XBaseResultModel {

    @BridgeProperty(isGetter = true, keyPath = "editStateResult", nestedClassType = EditStateData.class, required = true)
    EditStateData getEditStateResult();

    @BridgeProperty(isGetter = false, keyPath = "editStateResult", nestedClassType = EditStateData.class, required = true)
    void setEditStateResult(EditStateData editStateResult);
}
