/*
 * Result model for OpenSendToDialog holding one required button string; the getter and setter
 * share that keyPath and are told apart by isGetter.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface OpenSendToDialogResult extends XBaseResultModel {
    @BridgeProperty(isGetter = true, keyPath = "button", required = true)
    String getButton();

    @BridgeProperty(isGetter = false, keyPath = "button", required = true)
    void setButton(String button);
}
