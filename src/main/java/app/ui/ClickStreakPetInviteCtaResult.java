/*
 * Result model that echoes the request's required cid, clickType and enterFrom. It adds two
 * optional values, a numeric serverStatusCode and a source string, and each key has both a setter
 * and a getter.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface ClickStreakPetInviteCtaResult extends XBaseResultModel {
    @BridgeField(keyPath = "cid", isGetter = false, required = true)
    void setCid(String str);

    /**
     * Uses the same enum options, 1 and 2, as the param model, so an echoed clickType stays within
     * the declared set.
     */
    @BridgeField(isEnum = true, keyPath = "clickType", isGetter = false, required = true)
    @BridgeOption(option = {1, 2})
    void setClickType(Number number);

    @BridgeField(keyPath = "enterFrom", isGetter = false, required = true)
    void setEnterFrom(String str);

    @BridgeField(keyPath = "serverStatusCode", isGetter = false, required = false)
    void setServerStatusCode(Number number);

    /**
     * The key "source" differs from the param key "invitationPanelSource", and nothing shown here
     * copies one into the other.
     */
    @BridgeField(keyPath = "source", isGetter = false, required = false)
    void setSource(String str);

    @BridgeField(keyPath = "cid", isGetter = true, required = true)
    String getCid();

    @BridgeField(isEnum = true, keyPath = "clickType", isGetter = true, required = true)
    @BridgeOption(option = {1, 2})
    Number getClickType();

    @BridgeField(keyPath = "enterFrom", isGetter = true, required = true)
    String getEnterFrom();

    @BridgeField(keyPath = "serverStatusCode", isGetter = true, required = false)
    Number getServerStatusCode();

    @BridgeField(keyPath = "source", isGetter = true, required = false)
    String getSource();
}
