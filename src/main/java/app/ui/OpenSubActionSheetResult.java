package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

/**
 * Bridge result model with one required numeric field, clickedButtonId, exposed through an
 * annotated getter and setter that share that key path.
 */
@BridgeResultModelAnnotation
public interface OpenSubActionSheetResult extends XBaseResultModel {
    @BridgeModelField(isGetter = true, keyPath = "clickedButtonId", required = true)
    Number getClickedButtonId();

    @BridgeModelField(isGetter = false, keyPath = "clickedButtonId", required = true)
    void setClickedButtonId(Number number);
}
