/*
 * Reads and writes the layout message in protobuf wire format. decode walks the tags into a
 * builder and keeps unknown ones. encode writes the string at tag 1 before the unknown bytes,
 * exactly what encodedSize counts.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class LayoutIdRequestAdapter extends ProtoAdapter<LayoutIdRequest> {
	public LayoutIdRequestAdapter() {
		super(FieldEncoding.LENGTH_DELIMITED, LayoutIdRequest.class);
	}

	@Override
	public LayoutIdRequest decode(final ProtoReader reader) throws IOException {
		final LayoutIdRequestBuilder builder = new LayoutIdRequestBuilder();
		final long token = reader.beginMessage();
		int tag;
		while ((tag = reader.nextTag()) != -1) {
			if (tag == 1) {
				// A repeated tag 1 overwrites the earlier value, so the last one on the wire wins.
				builder.layoutId = ProtoAdapter.STRING.decode(reader);
			} else {
				final FieldEncoding fieldEncoding = reader.peekFieldEncoding();
				builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
			}
		}
		reader.endMessage(token);
		return builder.build();
	}

	@Override
	public void encode(final ProtoWriter writer, final LayoutIdRequest value) throws IOException {
		ProtoAdapter.STRING.encodeWithTag(writer, 1, value.layout_id);
		writer.writeBytes(value.unknownFields());
	}

	@Override
	public int encodedSize(final LayoutIdRequest value) {
		// The size is one key byte, a length varint, then the UTF-8 bytes: "abc" gives 1 + 1 + 3 =
		// 5, plus the unknown bytes.
		return ProtoAdapter.STRING.encodedSizeWithTag(1, value.layout_id) + value.unknownFields().size();
	}

	@Override
	public LayoutIdRequest redact(final LayoutIdRequest value) {
		final LayoutIdRequestBuilder builder = value.newBuilder();
		// Redacting removes only unknown fields, and layout_id is kept.
		builder.clearUnknownFields();
		return builder.build();
	}
}
