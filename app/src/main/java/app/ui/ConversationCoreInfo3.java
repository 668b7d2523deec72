/*
 * Declares the core-info model passed across the bridge. Each property is a getter and setter
 * pair, and a BridgeProperty annotation binds the pair to one key path. name, ownerId, secOwnerId
 * and version are marked required. desc, ext, icon, inboxType and notice may be absent.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.Map;

public interface ConversationCoreInfo3 extends XBaseModel {
    @BridgeProperty(isGetter = true, keyPath = "desc", required = false)
    String getDesc();
    @BridgeProperty(isGetter = true, keyPath = "ext", required = false)
    Map<String, Object> getExt();
    @BridgeProperty(isGetter = true, keyPath = "icon", required = false)
    String getIcon();
    @BridgeProperty(isGetter = true, keyPath = "inboxType", required = false)
    Number getInboxType();
    @BridgeProperty(isGetter = true, keyPath = "name", required = true)
    String getName();
    @BridgeProperty(isGetter = true, keyPath = "notice", required = false)
    String getNotice();
    @BridgeProperty(isGetter = true, keyPath = "ownerId", required = true)
    String getOwnerId();
    @BridgeProperty(isGetter = true, keyPath = "secOwnerId", required = true)
    String getSecOwnerId();
    /**
     * ConversationInfoHandler stores the core info's version here as a Long, or Integer 1 when the
     * conversation has no core info. Read it through Number methods rather than casting to one
     * boxed type.
     */
    @BridgeProperty(isGetter = true, keyPath = "version", required = true)
    Number getVersion();

    @BridgeProperty(isGetter = false, keyPath = "desc", required = false)
    void setDesc(String desc);
    /**
     * The wildcard value type lets a Map<String, String> taken from the conversation's core info
     * be passed in as is. The getter reports the values as Object.
     */
    @BridgeProperty(isGetter = false, keyPath = "ext", required = false)
    void setExt(Map<String, ?> ext);
    @BridgeProperty(isGetter = false, keyPath = "icon", required = false)
    void setIcon(String icon);
    @BridgeProperty(isGetter = false, keyPath = "inboxType", required = false)
    void setInboxType(Number inboxType);
    @BridgeProperty(isGetter = false, keyPath = "name", required = true)
    void setName(String name);
    @BridgeProperty(isGetter = false, keyPath = "notice", required = false)
    void setNotice(String notice);
    @BridgeProperty(isGetter = false, keyPath = "ownerId", required = true)
    void setOwnerId(String ownerId);
    @BridgeProperty(isGetter = false, keyPath = "secOwnerId", required = true)
    void setSecOwnerId(String secOwnerId);
    @BridgeProperty(isGetter = false, keyPath = "version", required = true)
    void setVersion(Number version);
}
