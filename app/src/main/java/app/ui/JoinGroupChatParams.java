/*
 * Read-only model of the joinGroupChat arguments; each getter is bound to its keyPath, and
 * bizLine, bizScene, conversationID, enterFrom, enterMethod, groupStatus and joinGroupSource are
 * marked required.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

/** The interface for JSB method parameters */
@EmptyMarkerAnnotation1
public interface JoinGroupChatParams extends XBaseParamModel {
  @BridgeProperty(isGetter = true, keyPath = "bizLine", required = true)
  String getBizLine();

  @BridgeProperty(isGetter = true, keyPath = "bizScene", required = true)
  String getBizScene();

  @BridgeProperty(isGetter = true, keyPath = "conversationID", required = true)
  String getConversationID();

  @BridgeProperty(isGetter = true, keyPath = "enterChatParams", nestedClassType = EnterChatParams2.class, required = false)
  EnterChatParams2 getEnterChatParams();

  @BridgeProperty(isGetter = true, keyPath = "enterFrom", required = true)
  String getEnterFrom();

  @BridgeProperty(isGetter = true, keyPath = "enterMethod", required = true)
  String getEnterMethod();

  /**
   * A JSON object as text; the handler parses it into a string map and silently drops it if
   * parsing fails.
   */
  @BridgeProperty(isGetter = true, keyPath = "eventTracking", required = false)
  String getEventTracking();

  /**
   * Converted with intValue into a JoinStatus, and also copied as the initial result status.
   */
  @BridgeProperty(isGetter = true, keyPath = "groupStatus", required = true)
  Number getGroupStatus();

  /**
   * When left null, the handler treats it as true.
   */
  @BridgeProperty(isGetter = true, keyPath = "joinGroupAutomatically", required = false)
  Boolean getJoinGroupAutomatically();

  @BridgeProperty(isGetter = true, keyPath = "joinGroupSource", required = true)
  String getJoinGroupSource();
}
