/*
 * Abstract base for the "sendMessage" bridge method, with the params and result interfaces bound
 * as its type arguments. The annotation lists the accepted parameter keys and the result keys.
 * Subclasses supply the handling itself.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class SendMessageApi extends BaseBridgeMethod<SendMessageParams3, SendMessageResult2> {
	  public static final Map<String, Object> ticketInfo = MapUtils.mapOf(new Pair<>("TicketID", "39183"));
	  @BridgeMethodInfo(name = "sendMessage", params = {"conversation_id", "uid", "conversation_type", "msg_type", "content", "content_pb", "scene", "synced_ext", "transient_ext", "event_tracking_extra"}, results = {"status_code", "status_msg"})
	  public final String name;
	  public final AccessLevel access;

	  public SendMessageApi() {
	      name = "sendMessage";
	      // Name and access level are fixed in the constructor, and the getters return them
	      // unchanged.
	      access = AccessLevel.PRIVATE;
	 		  }

	  @Override
	  public final AccessLevel getAccess() {
	  		return this.access;
	 		  }

	  @Override
	  public final String getName() {
	  		return this.name;
	 		  }
}
