/*
 * Result envelope holding one required editBranchResult object of type EditBranchResult2, read and
 * written through a getter and setter bound to the same key path.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2

public interface EditBranchResponse extends XBaseResultModel{

    @BridgeProperty(isGetter = true, keyPath = "editBranchResult", nestedClassType = EditBranchResult2.class, required = true)
    EditBranchResult2 getEditBranchResult();

    @BridgeProperty(isGetter = false, keyPath = "editBranchResult", nestedClassType = EditBranchResult2.class, required = true)
    void setEditBranchResult(EditBranchResult2 value);
}
