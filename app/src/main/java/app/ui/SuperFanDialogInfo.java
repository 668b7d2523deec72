/*
 * Bridge model for the nested dialogInfo parameter. It gives a dialog's title, message and two
 * button labels, and all four keys are marked required.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface SuperFanDialogInfo extends XBaseModel {
    @BridgeProperty(isGetter = true, keyPath = "message", required = true)
    String getMessage();

    @BridgeProperty(isGetter = true, keyPath = "negativeText", required = true)
    String getNegativeText();

    @BridgeProperty(isGetter = true, keyPath = "positiveText", required = true)
    String getPositiveText();

    @BridgeProperty(isGetter = true, keyPath = "title", required = true)
    String getTitle();
}
