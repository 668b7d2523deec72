package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.Map;

/**
 * Core fields nested in a conversation result. name, ownerId, secOwnerId and version are required;
 * the rest are optional.
 */
public interface ConversationCoreInfo2 extends XBaseModel {


  @BridgeField(isGetter = true, keyPath = "name", required = true)
  String getName();   @BridgeField(isGetter = true, keyPath = "desc", required = false)
  String getDesc();   @BridgeField(isGetter = true, keyPath = "icon", required = false)
  String getIcon();   @BridgeField(isGetter = true, keyPath = "notice", required = false)
  String getNotice();   @BridgeField(isGetter = true, keyPath = "ownerId", required = true)
  String getOwnerId();   @BridgeField(isGetter = true, keyPath = "secOwnerId", required = true)
  String getSecOwnerId();   @BridgeField(isGetter = true, keyPath = "version", required = true)
  Number getVersion();   @BridgeField(isGetter = true, keyPath = "inboxType", required = false)
  Number getInboxType();
  /**
   * Optional free-form map of extra values.
   */
  @BridgeField(isGetter = true, keyPath = "ext", required = false)
  Map<String, Object> getExt();

  /**
   * Setters keep the same keys and required flags as the getters.
   */
  @BridgeField(isGetter = false, keyPath = "name", required = true)
  void setName(String name);   @BridgeField(isGetter = false, keyPath = "desc", required = false)
  void setDesc(String desc);   @BridgeField(isGetter = false, keyPath = "icon", required = false)
  void setIcon(String icon);   @BridgeField(isGetter = false, keyPath = "notice", required = false)
  void setNotice(String notice);   @BridgeField(isGetter = false, keyPath = "ownerId", required = true)
  void setOwnerId(String ownerId);   @BridgeField(isGetter = false, keyPath = "secOwnerId", required = true)
  void setSecOwnerId(String secOwnerId);   @BridgeField(isGetter = false, keyPath = "version", required = true)
  void setVersion(Number version);   @BridgeField(isGetter = false, keyPath = "inboxType", required = false)
  void setInboxType(Number inboxType);
  /**
   * Accepts a map with any value type.
   */
  @BridgeField(isGetter = false, keyPath = "ext", required = false)
  void setExt(Map<String, ? extends Object> ext);
}
