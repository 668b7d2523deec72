/*
 * Wire adapter for ActionMessage: tag 1 is the int32 action_type and tag 2 the string schema.
 * decode walks tags until the reader reports -1. encodedSize sums the tagged size of each field.
 * encode writes the fields in tag order, then the message's unknown-field bytes.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class ActionMessageAdapter extends ProtoAdapter {

	public ActionMessageAdapter() {
		super(FieldEncoding.LENGTH_DELIMITED, ActionMessage.class);
	}

	@Override
	public final Object decode(ProtoReader protoReader) throws IOException {
		ActionMessage actionMessage = new ActionMessage();
		long beginMessage = protoReader.beginMessage();
		while (true) {
			int nextTag = protoReader.nextTag();
			if (nextTag == -1) {
				break;
			} else if (nextTag != 1) {
				if (nextTag != 2) {
					// Unrecognized tags are read with the adapter for their wire encoding and the
					// value is dropped, so they are neither kept nor rejected.
					protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
				} else {
					actionMessage.schema = ProtoAdapter.STRING.decode(protoReader);
				}
			} else {
				actionMessage.action_type = ProtoAdapter.INT32.decode(protoReader);
			}
		}
		// Closes the length-delimited scope opened by beginMessage, using the token it returned.
		protoReader.endMessage(beginMessage);
		return actionMessage;
	}

	@Override
	public final int encodedSize(Object value) {
		ActionMessage actionMessage = (ActionMessage) value;
		// A null field adds zero here, because Wire's encodedSizeWithTag skips null values.
		return ProtoAdapter.INT32.encodedSizeWithTag(1, actionMessage.action_type) + ProtoAdapter.STRING.encodedSizeWithTag(2, actionMessage.schema) + actionMessage.unknownFields().size();
	}

	@Override
	public final void encode(ProtoWriter protoWriter, Object value) throws IOException {
		ActionMessage actionMessage = (ActionMessage) value;
		ProtoAdapter.INT32.encodeWithTag(protoWriter, 1, actionMessage.action_type);
		ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, actionMessage.schema);
		protoWriter.writeBytes(actionMessage.unknownFields());
	}
}
