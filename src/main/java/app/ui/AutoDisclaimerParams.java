/*
 * Bridge parameter model for the auto-disclaimer method, where each getter reads the named key
 * from the call's parameters. pid, text, webUrl, disclaimerType and jumpType are required, while
 * imageUrl and openUrl may be absent. Numeric fields arrive as Number, so the reader picks the
 * integer or floating form.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@IdlParamModel
public interface AutoDisclaimerParams extends XBaseParamModel {
    @BridgeGetterAnnotation(isGetter = true, keyPath = "disclaimerType", required = true)
    Number getDisclaimerType();

    @BridgeGetterAnnotation(isGetter = true, keyPath = "imageUrl", required = false)
    String getImageUrl();

    @BridgeGetterAnnotation(isGetter = true, keyPath = "jumpType", required = true)
    Number getJumpType();

    @BridgeGetterAnnotation(isGetter = true, keyPath = "openUrl", required = false)
    String getOpenUrl();

    @BridgeGetterAnnotation(isGetter = true, keyPath = "pid", required = true)
    String getPid();

    @BridgeGetterAnnotation(isGetter = true, keyPath = "text", required = true)
    String getText();

    @BridgeGetterAnnotation(isGetter = true, keyPath = "webUrl", required = true)
    String getWebUrl();
}
