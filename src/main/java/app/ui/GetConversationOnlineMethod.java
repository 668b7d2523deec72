/*
 * Descriptor for ecim.getConversationOnline, built like the by-id method but typed to
 * ConversationBridgeParams and ConversationResult. Subclasses supply the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class GetConversationOnlineMethod extends BaseBridgeMethod6<ConversationBridgeParams, ConversationResult> {
 public static final Map<String, Object> TICKET_INFO = MapsKt.mapOf(new Pair("TicketID", "37304"));

 /**
  * The results list names the same fourteen keys that ConversationResult maps, in a different
  * order, so both must change together.
  */
 @BridgeMethod(
  name = "ecim.getConversationOnline",
  params = {"tenantId", "containerId", "conversationId"},
  results = {
   "id", "shortId", "members", "conversationType", "isMember",
   "readIndex", "unreadCount", "countdown", "coreInfo", "settingInfo",
   "bizExt", "updateAt", "countdownTime", "minIndex"
  }
 )
 public final String name;
 public final BridgeAccess access;

 public GetConversationOnlineMethod() {
  name = "ecim.getConversationOnline";
  // getAccess returns this value unchanged, keeping the method private.
  access = BridgeAccess.PRIVATE;
 }

 @Override
 public final BridgeAccess getAccess() {
  return access;
 }

 @Override
 public final String getName() {
  return name;
 }
}
