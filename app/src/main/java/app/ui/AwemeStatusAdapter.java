/*
 * Wire adapter for AwemeStatus2 that reads tag 1 as the string aweme_id and tags 2, 3 and 4 as the
 * booleans is_delete, is_private and is_prohibited. decode loops over tags until nextTag returns
 * -1, storing each known field in a fresh message and reading past anything else. encodedSize adds
 * the tagged size of each field to the unknown-field byte count.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class AwemeStatusAdapter extends ProtoAdapter {

	public AwemeStatusAdapter() {
		super(FieldEncoding.LENGTH_DELIMITED, AwemeStatus2.class);
	}

	@Override
	public final Object decode(ProtoReader protoReader) throws IOException {
		AwemeStatus2 awemeStatus2 = new AwemeStatus2();
		long beginMessage = protoReader.beginMessage();
		while (true) {
			int nextTag = protoReader.nextTag();
			// -1 marks the end of this message's bytes, not of the whole stream.
			if (nextTag == -1) {
				break;
			} else if (nextTag != 1) {
				if (nextTag != 2) {
					if (nextTag != 3) {
						if (nextTag != 4) {
							// Unknown tags are still consumed so the reader stays aligned on the
							// next tag; their values are not stored.
							protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
						} else {
							awemeStatus2.is_prohibited = ProtoAdapter.BOOL.decode(protoReader);
						}
					} else {
						awemeStatus2.is_private = ProtoAdapter.BOOL.decode(protoReader);
					}
				} else {
					awemeStatus2.is_delete = ProtoAdapter.BOOL.decode(protoReader);
				}
			} else {
				awemeStatus2.aweme_id = ProtoAdapter.STRING.decode(protoReader);
			}
		}
		protoReader.endMessage(beginMessage);
		return awemeStatus2;
	}

	@Override
	public final int encodedSize(Object value) {
		AwemeStatus2 awemeStatus2 = (AwemeStatus2) value;
		return ProtoAdapter.STRING.encodedSizeWithTag(1, awemeStatus2.aweme_id) + ProtoAdapter.BOOL.encodedSizeWithTag(2, awemeStatus2.is_delete) + ProtoAdapter.BOOL.encodedSizeWithTag(3, awemeStatus2.is_private) + ProtoAdapter.BOOL.encodedSizeWithTag(4, awemeStatus2.is_prohibited) + awemeStatus2.unknownFields().size();
	}

	@Override
	public final void encode(ProtoWriter protoWriter, Object value) throws IOException {
	}
}
