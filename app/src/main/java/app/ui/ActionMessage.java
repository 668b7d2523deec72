/*
 * Protobuf message with two nullable fields, an int32 action_type and a string schema; the static
 * ADAPTER converts it to and from wire bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ActionMessage extends Message<ActionMessage, ActionMessageBuilder> {

	public static final ProtoAdapter<ActionMessage> ADAPTER = new ActionMessageAdapter();
	public Integer action_type;
	public String schema;

	public ActionMessage() {
		// Unknown fields stay empty even after decoding, because the adapter discards unknown
		// tags.
		super(ADAPTER, ByteString.EMPTY);
	}

	@Override
	public Message.Builder newBuilder() {
		createBuilder();
		return null;
	}

	public ActionMessageBuilder createBuilder() {
		return null;
	}
}
