/*
 * Encodes and decodes LinkMicAnchorCancelParam as a length-delimited protobuf message. Tag 1 is
 * read and written as an int64 anchor_id, and every other tag is kept as an unknown field and
 * written back after it. redact returns a copy with the unknown fields dropped.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicAnchorCancelParamAdapter extends ProtoAdapter {
	public LinkMicAnchorCancelParamAdapter() {
		super(FieldEncoding.LENGTH_DELIMITED, LinkMicAnchorCancelParam.class);
	}

	public final Object decode(ProtoReader reader) throws IOException {
		LinkMicAnchorCancelParamBuilder builder = new LinkMicAnchorCancelParamBuilder();

		long token = reader.beginMessage();

		while(true) {
			int tag = reader.nextTag();
			// nextTag returns -1 at the end of this message's bytes. endMessage then closes the
			// scope opened by beginMessage before build checks that anchor_id arrived.
			if (tag == -1) {
				reader.endMessage(token);
				return builder.build();
			}

			if (tag != 1) {
				FieldEncoding fieldEncoding = reader.peekFieldEncoding();
				builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
			} else {
				// A repeated tag 1 overwrites the earlier value, so the last one wins.
				builder.anchorId = ProtoAdapter.INT64.decode(reader);
			}
		}
	}

	public final void encode(ProtoWriter writer, Object obj) throws IOException {
		LinkMicAnchorCancelParam value = (LinkMicAnchorCancelParam) obj;
		ProtoAdapter.INT64.encodeWithTag(writer, 1, value.anchor_id);
		writer.writeBytes(value.unknownFields());
	}

	public final int encodedSize(Object obj) {
		LinkMicAnchorCancelParam value = (LinkMicAnchorCancelParam) obj;
		// Must equal the byte count that encode writes, because an enclosing message uses it for
		// its length prefix.
		return ProtoAdapter.INT64.encodedSizeWithTag(1, value.anchor_id) + value.unknownFields().size();
	}

	public final Object redact(Object obj) {
		LinkMicAnchorCancelParamBuilder builder = ((LinkMicAnchorCancelParam) obj).newBuilder();
		builder.clearUnknownFields();
		return builder.build();
	}
}
