/*
 * Result model that echoes the required cid and clickType. It also carries an optional
 * serverStatusCode and serverStatusMsg, which StatusResultCallback sets from the status and
 * message it receives before calling onSuccess.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface ClickStreakPetPanelCtaResult extends XBaseResultModel {
    @BridgeField(keyPath = "cid", isGetter = false, required = true)
    void setCid(String str);

    /**
     * clickType keeps the same options, 1, 2 and 3, as the param model.
     */
    @BridgeField(isEnum = true, keyPath = "clickType", isGetter = false, required = true)
    @BridgeOption(option = {1, 2, 3})
    void setClickType(Number number);

    /**
     * Typed as Number, so the Integer status passed in by StatusResultCallback fits without
     * conversion.
     */
    @BridgeField(keyPath = "serverStatusCode", isGetter = false, required = false)
    void setServerStatusCode(Number number);

    @BridgeField(keyPath = "serverStatusMsg", isGetter = false, required = false)
    void setServerStatusMsg(String str);

    @BridgeField(keyPath = "cid", isGetter = true, required = true)
    String getCid();

    @BridgeField(isEnum = true, keyPath = "clickType", isGetter = true, required = true)
    @BridgeOption(option = {1, 2, 3})
    Number getClickType();

    @BridgeField(keyPath = "serverStatusCode", isGetter = true, required = false)
    Number getServerStatusCode();

    @BridgeField(keyPath = "serverStatusMsg", isGetter = true, required = false)
    String getServerStatusMsg();
}
