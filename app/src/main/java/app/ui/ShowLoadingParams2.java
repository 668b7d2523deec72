/*
 * Parameter model with one optional text field, so getText may return null.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface ShowLoadingParams2 extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "text", required = false)
    String getText();

}
