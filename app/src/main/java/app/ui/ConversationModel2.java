/*
 * Bridge data model for one conversation, where each getter and setter is bound by its annotation
 * to a key path in the bridge payload. Getters and setters pair up by key path, and both members
 * of a pair carry the same required flag.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface ConversationModel2 extends XBaseModel {
    @BridgeProperty(
      isGetter = true,
      keyPath = "avatarUrl",
      required = true
  )
    String getAvatarUrl();

    @BridgeProperty(
      isGetter = true,
      keyPath = "conversationId",
      required = true
  )
    String getConversationId();

    @BridgeProperty(
      isGetter = true,
      keyPath = "conversationName",
      required = true
  )
    String getConversationName();

    /**
     * conversationType is typed as Number rather than an integer, so a reader has to convert it,
     * for example with intValue().
     */
    @BridgeProperty(
      isGetter = true,
      keyPath = "conversationType",
      required = true
  )
    Number getConversationType();

    @BridgeProperty(
      isGetter = true,
      keyPath = "extra",
      required = true
  )
    String getExtra();

    /**
     * userId and userUniqueId are the only optional keys here; the other five (avatarUrl,
     * conversationId, conversationName, conversationType, extra) are required.
     */
    @BridgeProperty(
      isGetter = true,
      keyPath = "userId",
      required = false
  )
    String getUserId();

    @BridgeProperty(
      isGetter = true,
      keyPath = "userUniqueId",
      required = false
  )
    String getUserUniqueId();

    /**
     * The setters mirror the getters above with isGetter set to false, so each key is both
     * readable and writable through the model.
     */
    @BridgeProperty(
      isGetter = false,
      keyPath = "avatarUrl",
      required = true
  )
    void setAvatarUrl(String avatarUrl);

    @BridgeProperty(
      isGetter = false,
      keyPath = "conversationId",
      required = true
  )
    void setConversationId(String conversationId);

    @BridgeProperty(
      isGetter = false,
      keyPath = "conversationName",
      required = true
  )
    void setConversationName(String conversationName);

    @BridgeProperty(
      isGetter = false,
      keyPath = "conversationType",
      required = true
  )
    void setConversationType(Number conversationType);

    @BridgeProperty(
      isGetter = false,
      keyPath = "extra",
      required = true
  )
    void setExtra(String extra);

    @BridgeProperty(
      isGetter = false,
      keyPath = "userId",
      required = false
  )
    void setUserId(String userId);

    @BridgeProperty(
      isGetter = false,
      keyPath = "userUniqueId",
      required = false
  )
    void setUserUniqueId(String userUniqueId);
}
