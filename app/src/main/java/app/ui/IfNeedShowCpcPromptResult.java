/*
 * Result model with one required boxed Boolean under ifNeedShowCpcPrompt.
 * GetIfNeedShowCpcPromptHandler sets it from the gift service's answer.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface IfNeedShowCpcPromptResult extends XBaseResultModel {
    @BridgeProperty(keyPath = "ifNeedShowCpcPrompt", isGetter = true, required = true)
    Boolean getIfNeedShowCpcPrompt();

    @BridgeProperty(keyPath = "ifNeedShowCpcPrompt", isGetter = false, required = true)
    void setIfNeedShowCpcPrompt(Boolean bool);
}
