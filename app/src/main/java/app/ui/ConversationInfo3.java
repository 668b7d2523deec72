/*
 * Declares the conversation result model returned across the bridge. Each property is a getter and
 * setter pair bound to one key path by BridgeProperty, and required marks the keys that must carry
 * a value. coreInfo, members and settingInfo are nested models. The nestedClassType attribute
 * names their types as ConversationCoreInfo3, ConversationMember and ConversationSettingInfo2.
 * ConversationInfoHandler creates one of these per successful load and fills every setter except
 * setMinIndex.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.List;

@EmptyMarkerAnnotation2
public interface ConversationInfo3 extends XBaseResultModel {
    @BridgeProperty(isGetter = true, keyPath = "bizExt", required = false)
    String getBizExt();
    @BridgeProperty(isGetter = true, keyPath = "conversationType", required = true)
    Number getConversationType();
    /**
     * Required nested model. The handler always sets it, and when the conversation lacks core info
     * it uses the fallbacks "" for the id fields and 1 for the version.
     */
    @BridgeProperty(isGetter = true, keyPath = "coreInfo", nestedClassType = ConversationCoreInfo3.class, required = true)
    ConversationCoreInfo3 getCoreInfo();
    /**
     * Required. The handler sets true only when the core-info ext has "countdown" text equal to
     * "true" in any case, for example "TRUE". "yes" or a missing key gives false.
     */
    @BridgeProperty(isGetter = true, keyPath = "countdown", required = true)
    Boolean getCountdown();
    /**
     * Optional. It stays null when core info, its ext or the "countdown_time" key is missing.
     */
    @BridgeProperty(isGetter = true, keyPath = "countdownTime", required = false)
    Number getCountdownTime();
    @BridgeProperty(isGetter = true, keyPath = "id", required = true)
    String getId();
    /**
     * Holds one ConversationMember per entry in the member list handed to the handler, in the same
     * order.
     */
    @BridgeProperty(isGetter = true, keyPath = "members", nestedClassType = ConversationMember.class, required = true)
    List<ConversationMember> getMembers();
    @BridgeProperty(isGetter = true, keyPath = "minIndex", required = false)
    String getMinIndex();
    @BridgeProperty(isGetter = true, keyPath = "readIndex", required = true)
    String getReadIndex();
    @BridgeProperty(isGetter = true, keyPath = "settingInfo", nestedClassType = ConversationSettingInfo2.class, required = true)
    ConversationSettingInfo2 getSettingInfo();
    @BridgeProperty(isGetter = true, keyPath = "shortId", required = true)
    String getShortId();
    @BridgeProperty(isGetter = true, keyPath = "unreadCount", required = true)
    Number getUnreadCount();
    @BridgeProperty(isGetter = true, keyPath = "updateAt", required = true)
    Number getUpdateAt();
    /**
     * The getter is named isMember, and its setter is setMember on the same "isMember" key path.
     * Both annotations must change together or the pair no longer maps to one key.
     */
    @BridgeProperty(isGetter = true, keyPath = "isMember", required = true)
    Boolean isMember();

    @BridgeProperty(isGetter = false, keyPath = "bizExt", required = false)
    void setBizExt(String bizExt);
    @BridgeProperty(isGetter = false, keyPath = "conversationType", required = true)
    void setConversationType(Number conversationType);
    @BridgeProperty(isGetter = false, keyPath = "coreInfo", nestedClassType = ConversationCoreInfo3.class, required = true)
    void setCoreInfo(ConversationCoreInfo3 coreInfo);
    @BridgeProperty(isGetter = false, keyPath = "countdown", required = true)
    void setCountdown(Boolean countdown);
    @BridgeProperty(isGetter = false, keyPath = "countdownTime", required = false)
    void setCountdownTime(Number countdownTime);
    @BridgeProperty(isGetter = false, keyPath = "id", required = true)
    void setId(String id);
    @BridgeProperty(isGetter = false, keyPath = "isMember", required = true)
    void setMember(Boolean member);
    /**
     * The wildcard accepts a List<ConversationMember> or a list of any subtype, such as the
     * ArrayList the handler builds.
     */
    @BridgeProperty(isGetter = false, keyPath = "members", nestedClassType = ConversationMember.class, required = true)
    void setMembers(List<? extends ConversationMember> members);
    @BridgeProperty(isGetter = false, keyPath = "minIndex", required = false)
    void setMinIndex(String minIndex);
    @BridgeProperty(isGetter = false, keyPath = "readIndex", required = true)
    void setReadIndex(String readIndex);
    @BridgeProperty(isGetter = false, keyPath = "settingInfo", nestedClassType = ConversationSettingInfo2.class, required = true)
    void setSettingInfo(ConversationSettingInfo2 settingInfo);
    @BridgeProperty(isGetter = false, keyPath = "shortId", required = true)
    void setShortId(String shortId);
    @BridgeProperty(isGetter = false, keyPath = "unreadCount", required = true)
    void setUnreadCount(Number unreadCount);
    @BridgeProperty(isGetter = false, keyPath = "updateAt", required = true)
    void setUpdateAt(Number updateAt);
}
