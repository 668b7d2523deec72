/*
 * Bridge method descriptor for ecim.getConversationById. The constructor fixes the name and
 * private access, and @BridgeMethod declares three parameter keys and fourteen result keys.
 * Subclasses such as GetConversationByIdHandler supply the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class GetConversationByIdMethod extends BaseBridgeMethod6<ConversationByIdParams, ConversationInfo3> {
 public static final Map<String, Object> TICKET_INFO = MapsKt.mapOf(new Pair("TicketID", "36990"));

 @BridgeMethod(
  name = "ecim.getConversationById",
  params = {"tenantId", "containerId", "conversationId"},
  results = {
   "id", "shortId", "members", "conversationType", "minIndex",
   "readIndex", "isMember", "unreadCount", "countdown", "countdownTime",
   "coreInfo", "settingInfo", "bizExt", "updateAt"
  }
 )
 public final String name;
 public final BridgeAccess access;

 public GetConversationByIdMethod() {
  // Must equal the name in the annotation above, because getName returns this field.
  name = "ecim.getConversationById";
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
