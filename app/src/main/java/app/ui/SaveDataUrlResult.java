/*
 * Result model with a single optional filePath key, exposed through the getter and setter below,
 * both marked not required.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface SaveDataUrlResult extends XBaseResultModel {
    @BridgeProperty(
            isGetter = true,
            required = false,
            keyPath = "filePath"
    )
    String getFilePath();

    @BridgeProperty(
            isGetter = false,
            required = false,
            keyPath = "filePath"
    )
    void setFilePath(String filePath);
}
