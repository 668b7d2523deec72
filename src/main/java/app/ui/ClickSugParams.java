/*
 * Declares the clickSug call's inputs; each getter is bound to the JSON key named in its keyPath.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface ClickSugParams extends XBaseParamModel {
    @BridgeParamInfo(isGetter = true, keyPath = "index", required = true)
    Number getIndex();

    /**
     * msgId is the only optional key; index and text are required.
     */
    @BridgeParamInfo(isGetter = true, keyPath = "msgId", required = false)
    String getMsgId();

    @BridgeParamInfo(isGetter = true, keyPath = "text", required = true)
    String getText();
}
