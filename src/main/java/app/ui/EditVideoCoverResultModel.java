/*
 * Bridge result contract for the cover-edit call: a getter and a setter for editInfo and for
 * filePath, each marked required and keyed by its field name. EditVideoCoverResult implements it.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.Map;

@ResultModelMarker
public interface EditVideoCoverResultModel extends XBaseResultModel {
    @FieldName(isGetter = true, keyPath = "editInfo", required = true)
    Map<String, Object> getEditInfo();

    @FieldName(isGetter = true, keyPath = "filePath", required = true)
    String getFilePath();

    @FieldName(isGetter = false, keyPath = "editInfo", required = true)
    void setEditInfo(Map<String, ? extends Object> editInfo);

    @FieldName(isGetter = false, keyPath = "filePath", required = true)
    void setFilePath(String filePath);
}
