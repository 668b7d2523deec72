/*
 * Converts the uid message to and from protobuf wire format. decode fills a builder tag by tag and
 * leaves the required-field check to build. encode and encodedSize must describe the same bytes:
 * field 1, then the preserved unknown bytes.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class InviteeUidRequestAdapter extends ProtoAdapter<InviteeUidRequest> {
	public InviteeUidRequestAdapter() {
		super(FieldEncoding.LENGTH_DELIMITED, InviteeUidRequest.class);
	}

	@Override
	public InviteeUidRequest decode(final ProtoReader reader) throws IOException {
		final InviteeUidRequestBuilder builder = new InviteeUidRequestBuilder();
		final long token = reader.beginMessage();
		int tag;
		// nextTag returns -1 at the end of this message, and beginMessage and endMessage must stay
		// paired. Any other tag is kept verbatim as an unknown field rather than dropped.
		while ((tag = reader.nextTag()) != -1) {
			if (tag == 1) {
				builder.inviteeUid = ProtoAdapter.INT64.decode(reader);
			} else {
				final FieldEncoding fieldEncoding = reader.peekFieldEncoding();
				builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
			}
		}
		reader.endMessage(token);
		return builder.build();
	}

	@Override
	public void encode(final ProtoWriter writer, final InviteeUidRequest value) throws IOException {
		ProtoAdapter.INT64.encodeWithTag(writer, 1, value.invitee_uid);
		writer.writeBytes(value.unknownFields());
	}

	@Override
	public int encodedSize(final InviteeUidRequest value) {
		// The key for tag 1 takes one byte, so uid 5 gives 1 + 1 = 2 bytes, while any negative uid
		// takes 10 varint bytes, giving 11.
		return ProtoAdapter.INT64.encodedSizeWithTag(1, value.invitee_uid) + value.unknownFields().size();
	}

	@Override
	public InviteeUidRequest redact(final InviteeUidRequest value) {
		final InviteeUidRequestBuilder builder = value.newBuilder();
		// Only unknown fields are removed, and the uid is kept.
		builder.clearUnknownFields();
		return builder.build();
	}
}
