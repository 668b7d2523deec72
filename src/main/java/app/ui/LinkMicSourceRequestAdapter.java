/*
 * Converts the two-string message to and from protobuf wire format. decode dispatches on tags 1
 * and 2, keeps every other tag as an unknown field, and relies on the builder to reject missing
 * fields. encode writes tag 1, then tag 2, then the unknown bytes, and encodedSize sums the same
 * three parts.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class LinkMicSourceRequestAdapter extends ProtoAdapter<LinkMicSourceRequest> {
	public LinkMicSourceRequestAdapter() {
		super(FieldEncoding.LENGTH_DELIMITED, LinkMicSourceRequest.class);
	}

	@Override
	public LinkMicSourceRequest decode(final ProtoReader reader) throws IOException {
		final LinkMicSourceRequestBuilder builder = new LinkMicSourceRequestBuilder();
		final long token = reader.beginMessage();
		int tag;
		// Fields may arrive in any order, and a repeated tag replaces the earlier value.
		while ((tag = reader.nextTag()) != -1) {
			if (tag == 1) {
				builder.linkMicId = ProtoAdapter.STRING.decode(reader);
			} else if (tag == 2) {
				builder.source = ProtoAdapter.STRING.decode(reader);
			} else {
				final FieldEncoding fieldEncoding = reader.peekFieldEncoding();
				builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
			}
		}
		reader.endMessage(token);
		return builder.build();
	}

	@Override
	public void encode(final ProtoWriter writer, final LinkMicSourceRequest value) throws IOException {
		ProtoAdapter.STRING.encodeWithTag(writer, 1, value.link_mic_id);
		ProtoAdapter.STRING.encodeWithTag(writer, 2, value.source);
		writer.writeBytes(value.unknownFields());
	}

	@Override
	public int encodedSize(final LinkMicSourceRequest value) {
		// For example, id "ab" and source "x" give (1 + 1 + 2) + (1 + 1 + 1) = 7 bytes before the
		// unknown bytes are added.
		return ProtoAdapter.STRING.encodedSizeWithTag(1,
				value.link_mic_id) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.source) + value.unknownFields()
				.size();
	}

	@Override
	public LinkMicSourceRequest redact(final LinkMicSourceRequest value) {
		final LinkMicSourceRequestBuilder builder = value.newBuilder();
		// Clears unknown fields only, so both strings survive.
		builder.clearUnknownFields();
		return builder.build();
	}
}
