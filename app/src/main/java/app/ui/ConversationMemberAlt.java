/*
 * Declares a participant model with the same five key paths and required flags as
 * ConversationMember, but as a separate type. ConversationInfo3 names ConversationMember, not this
 * type, as its members element type.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface ConversationMemberAlt extends XBaseModel {
    @BridgeProperty(isGetter = true, keyPath = "bizRole", required = false)
    String getBizRole();
    @BridgeProperty(isGetter = true, keyPath = "pigeonReadIndex", required = false)
    String getPigeonReadIndex();
    @BridgeProperty(isGetter = true, keyPath = "secUserId", required = false)
    String getSecUserId();
    @BridgeProperty(isGetter = true, keyPath = "sortOrder", required = false)
    Number getSortOrder();
    /**
     * userId is the only required key here. The other four properties may be absent and read back
     * as null.
     */
    @BridgeProperty(isGetter = true, keyPath = "userId", required = true)
    String getUserId();

    @BridgeProperty(isGetter = false, keyPath = "bizRole", required = false)
    void setBizRole(String bizRole);
    @BridgeProperty(isGetter = false, keyPath = "pigeonReadIndex", required = false)
    void setPigeonReadIndex(String pigeonReadIndex);
    @BridgeProperty(isGetter = false, keyPath = "secUserId", required = false)
    void setSecUserId(String secUserId);
    @BridgeProperty(isGetter = false, keyPath = "sortOrder", required = false)
    void setSortOrder(Number sortOrder);
    @BridgeProperty(isGetter = false, keyPath = "userId", required = true)
    void setUserId(String userId);
}
