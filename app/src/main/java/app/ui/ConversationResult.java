/*
 * Bridge result model describing one conversation, with getter/setter pairs bound to payload keys
 * through @BridgeProperty. The members, coreInfo and settingInfo keys carry nestedClassType,
 * naming ConversationMemberAlt, ConversationCoreInfo2 and ConversationSettingInfoAlt as their
 * element or object types. Every field is required except bizExt, countdownTime and minIndex.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.List;

@BridgeResultModelAnnotation
public interface ConversationResult extends XBaseResultModel {


  /**
   * Pairing is by keyPath, not by method name: isMember() and setMember both use the "isMember"
   * key. readIndex travels as a String, while conversationType, unreadCount and updateAt are
   * Numbers.
   */
  @BridgeProperty(isGetter = true, keyPath = "id", required = true)
  String getId();   @BridgeProperty(isGetter = true, keyPath = "shortId", required = true)
  String getShortId();   @BridgeProperty(isGetter = true, keyPath = "members", nestedClassType = ConversationMemberAlt.class, required = true)
  List<ConversationMemberAlt> getMembers();   @BridgeProperty(isGetter = true, keyPath = "conversationType", required = true)
  Number getConversationType();   @BridgeProperty(isGetter = true, keyPath = "isMember", required = true)
  Boolean isMember();   @BridgeProperty(isGetter = true, keyPath = "readIndex", required = true)
  String getReadIndex();   @BridgeProperty(isGetter = true, keyPath = "unreadCount", required = true)
  Number getUnreadCount();   @BridgeProperty(isGetter = true, keyPath = "countdown", required = true)
  Boolean getCountdown();   @BridgeProperty(isGetter = true, keyPath = "updateAt", required = true)
  Number getUpdateAt();   @BridgeProperty(isGetter = true, keyPath = "coreInfo", nestedClassType = ConversationCoreInfo2.class, required = true)
  ConversationCoreInfo2 getCoreInfo();   @BridgeProperty(isGetter = true, keyPath = "settingInfo", nestedClassType = ConversationSettingInfoAlt.class, required = true)
  ConversationSettingInfoAlt getSettingInfo();
  /**
   * bizExt is an opaque string and countdownTime a Number. Both are optional and may be absent
   * from the payload.
   */
  @BridgeProperty(isGetter = true, keyPath = "bizExt", required = false)
  String getBizExt();   @BridgeProperty(isGetter = true, keyPath = "countdownTime", required = false)
  Number getCountdownTime();
  /**
   * minIndex is a String like readIndex, and it is also optional.
   */
  @BridgeProperty(isGetter = true, keyPath = "minIndex", required = false)
  String getMinIndex();

  /**
   * Setters mirror the getters with isGetter = false and identical keyPath, nestedClassType and
   * required flags. setMembers accepts a list of any ConversationMemberAlt subtype.
   */
  @BridgeProperty(isGetter = false, keyPath = "id", required = true)
  void setId(String id);   @BridgeProperty(isGetter = false, keyPath = "shortId", required = true)
  void setShortId(String shortId);   @BridgeProperty(isGetter = false,
                                                 keyPath = "members",
                                                 nestedClassType = ConversationMemberAlt.class,
                                                 required = true)
  void setMembers(List<? extends ConversationMemberAlt> members);   @BridgeProperty(isGetter = false, keyPath = "conversationType", required = true)
  void setConversationType(Number conversationType);   @BridgeProperty(isGetter = false, keyPath = "isMember", required = true)
  void setMember(Boolean isMember);   @BridgeProperty(isGetter = false, keyPath = "readIndex", required = true)
  void setReadIndex(String readIndex);   @BridgeProperty(isGetter = false, keyPath = "unreadCount", required = true)
  void setUnreadCount(Number unreadCount);   @BridgeProperty(isGetter = false, keyPath = "countdown", required = true)
  void setCountdown(Boolean countdown);   @BridgeProperty(isGetter = false, keyPath = "updateAt", required = true)
  void setUpdateAt(Number updateAt);   @BridgeProperty(isGetter = false,
                                                  keyPath = "coreInfo",
                                                  nestedClassType = ConversationCoreInfo2.class,
                                                  required = true)
  void setCoreInfo(ConversationCoreInfo2 coreInfo);   @BridgeProperty(isGetter = false,
                                                         keyPath = "settingInfo",
                                                         nestedClassType = ConversationSettingInfoAlt.class,
                                                         required = true)
  void setSettingInfo(ConversationSettingInfoAlt settingInfo);
  /**
   * Optional setters: callers may leave bizExt and countdownTime unset.
   */
  @BridgeProperty(isGetter = false, keyPath = "bizExt", required = false)
  void setBizExt(String bizExt);   @BridgeProperty(isGetter = false, keyPath = "countdownTime", required = false)
  void setCountdownTime(Number countdownTime);
  /**
   * These fourteen keys are the same set as the results list of GetConversationOnlineMethod, whose
   * result type is this interface.
   */
  @BridgeProperty(isGetter = false, keyPath = "minIndex", required = false)
  void setMinIndex(String minIndex);
}
