/*
 * Bridge result model that carries one required Boolean, hasOpenCancelRetentionDialog, read and
 * written through a getter and setter bound to the same key path.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface CancelRetentionDialogResult extends XBaseResultModel {
    @BridgeProperty (isGetter = false, keyPath = "hasOpenCancelRetentionDialog", required = true)
    void setHasOpenCancelRetentionDialog(Boolean value);

    @BridgeProperty (isGetter = true, keyPath = "hasOpenCancelRetentionDialog", required = true)
    Boolean getHasOpenCancelRetentionDialog();
}
