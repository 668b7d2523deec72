/*
 * Read-only view of a sendMessage call's parameters. Each getter is bound by its annotation to one
 * key of the incoming data.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface SendMessageParams3 extends XBaseParamModel {
	  @BridgeProperty(isGetter = true, keyPath = "content", required = false)
	  String getContent();

	  @BridgeProperty(isGetter = true, keyPath = "content_pb", required = false)
	  String getContentPb();

	  @BridgeProperty(isGetter = true, keyPath = "conversation_id", required = false)
	  String getConversationId();

	  /**
	   * Only this key and msg_type are required. Both are typed as Number, so a reader picks
	   * intValue or longValue to get the width it needs.
	   */
	  @BridgeProperty(isGetter = true, keyPath = "conversation_type", required = true)
	  Number getConversationType();

	  /**
	   * nestedClassType lets this nested object be read as EventTrackingParams. Because the key is
	   * optional, the getter may return null.
	   */
	  @BridgeProperty(isGetter = true, keyPath = "event_tracking_extra", nestedClassType = EventTrackingParams.class, required = false)
	  EventTrackingParams getEventTrackingExtra();

	  @BridgeProperty(isGetter = true, keyPath = "msg_type", required = true)
	  Number getMsgType();

	  @BridgeProperty(isGetter = true, keyPath = "scene", required = false)
	  String getScene();

	  @BridgeProperty(isGetter = true, keyPath = "synced_ext", required = false)
	  String getSyncedExt();

	  @BridgeProperty(isGetter = true, keyPath = "transient_ext", required = false)
	  String getTransientExt();

	  /**
	   * The remaining string keys are all optional, so any of their getters may return null.
	   */
	  @BridgeProperty(isGetter = true, keyPath = "uid", required = false)
	  String getUid();
}
