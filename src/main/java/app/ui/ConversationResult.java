package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.List;

/**
 * Result model of ecim.getConversationOnline. Each getter and setter pair shares one key path, and
 * required marks the fields that must be present.
 */
@BridgeResultModelAnnotation
public interface ConversationResult extends XBaseResultModel {


  /**
   * Required: id, shortId, members, conversationType, isMember, readIndex, unreadCount, countdown,
   * updateAt, coreInfo and settingInfo. readIndex is a String, while unreadCount and updateAt are
   * Numbers.
   */
  @BridgeField(isGetter = true, keyPath = "id", required = true)
  String getId();   @BridgeField(isGetter = true, keyPath = "shortId", required = true)
  String getShortId();   @BridgeField(isGetter = true, keyPath = "members", nestedClassType = ConversationMemberAlt.class, required = true)
  List<ConversationMemberAlt> getMembers();   @BridgeField(isGetter = true, keyPath = "conversationType", required = true)
  Number getConversationType();   @BridgeField(isGetter = true, keyPath = "isMember", required = true)
  Boolean isMember();   @BridgeField(isGetter = true, keyPath = "readIndex", required = true)
  String getReadIndex();   @BridgeField(isGetter = true, keyPath = "unreadCount", required = true)
  Number getUnreadCount();   @BridgeField(isGetter = true, keyPath = "countdown", required = true)
  Boolean getCountdown();   @BridgeField(isGetter = true, keyPath = "updateAt", required = true)
  Number getUpdateAt();   @BridgeField(isGetter = true, keyPath = "coreInfo", nestedClassType = ConversationCoreInfo2.class, required = true)
  ConversationCoreInfo2 getCoreInfo();   @BridgeField(isGetter = true, keyPath = "settingInfo", nestedClassType = ConversationSettingInfoAlt.class, required = true)
  ConversationSettingInfoAlt getSettingInfo();
  /**
   * bizExt and countdownTime are optional.
   */
  @BridgeField(isGetter = true, keyPath = "bizExt", required = false)
  String getBizExt();   @BridgeField(isGetter = true, keyPath = "countdownTime", required = false)
  Number getCountdownTime();
  /**
   * Optional, and a String like readIndex.
   */
  @BridgeField(isGetter = true, keyPath = "minIndex", required = false)
  String getMinIndex();

  /**
   * Setters mirror the getters key for key, with the same required flags. The isMember key is set
   * through setMember, and members, coreInfo and settingInfo name their nested model classes.
   */
  @BridgeField(isGetter = false, keyPath = "id", required = true)
  void setId(String id);   @BridgeField(isGetter = false, keyPath = "shortId", required = true)
  void setShortId(String shortId);   @BridgeField(isGetter = false,
                                                 keyPath = "members",
                                                 nestedClassType = ConversationMemberAlt.class,
                                                 required = true)
  void setMembers(List<? extends ConversationMemberAlt> members);   @BridgeField(isGetter = false, keyPath = "conversationType", required = true)
  void setConversationType(Number conversationType);   @BridgeField(isGetter = false, keyPath = "isMember", required = true)
  void setMember(Boolean isMember);   @BridgeField(isGetter = false, keyPath = "readIndex", required = true)
  void setReadIndex(String readIndex);   @BridgeField(isGetter = false, keyPath = "unreadCount", required = true)
  void setUnreadCount(Number unreadCount);   @BridgeField(isGetter = false, keyPath = "countdown", required = true)
  void setCountdown(Boolean countdown);   @BridgeField(isGetter = false, keyPath = "updateAt", required = true)
  void setUpdateAt(Number updateAt);   @BridgeField(isGetter = false,
                                                  keyPath = "coreInfo",
                                                  nestedClassType = ConversationCoreInfo2.class,
                                                  required = true)
  void setCoreInfo(ConversationCoreInfo2 coreInfo);   @BridgeField(isGetter = false,
                                                         keyPath = "settingInfo",
                                                         nestedClassType = ConversationSettingInfoAlt.class,
                                                         required = true)
  void setSettingInfo(ConversationSettingInfoAlt settingInfo);
  /**
   * Optional setters; these keys may stay unset.
   */
  @BridgeField(isGetter = false, keyPath = "bizExt", required = false)
  void setBizExt(String bizExt);   @BridgeField(isGetter = false, keyPath = "countdownTime", required = false)
  void setCountdownTime(Number countdownTime);
  @BridgeField(isGetter = false, keyPath = "minIndex", required = false)
  void setMinIndex(String minIndex);
}
