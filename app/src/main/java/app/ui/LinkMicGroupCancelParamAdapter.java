/*
 * Protobuf adapter for LinkMicGroupCancelParam. decode reads tags until the message ends, routes
 * tags 1 to 4 into the builder and stores any other tag as an unknown field, then builds, which
 * throws if any required field was absent. encode writes the four fields in tag order followed by
 * the raw unknown bytes, and encodedSize sums the same parts. redact also redacts the nested
 * target.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicGroupCancelParamAdapter extends ProtoAdapter {
	public LinkMicGroupCancelParamAdapter() {
		super(FieldEncoding.LENGTH_DELIMITED, LinkMicGroupCancelParam.class);
	}

	public final Object decode(ProtoReader reader) throws IOException {
		LinkMicGroupCancelParamBuilder builder = new LinkMicGroupCancelParamBuilder();

		long token = reader.beginMessage();

		while(true) {
			int tag = reader.nextTag();
			if (tag == -1) {
				break;
			}

			if (tag == 1) {
				builder.invokeId = ProtoAdapter.STRING.decode(reader);
			} else if (tag == 2) {
				// Reads the nested length-delimited message through its own adapter; a second tag
				// 2 replaces the first rather than merging with it.
				builder.target = LinkMicLinkUser2.ADAPTER.decode(reader);
			} else if (tag == 3) {
				builder.groupChannelId = ProtoAdapter.INT64.decode(reader);
			} else if (tag == 4) {
				builder.source = ProtoAdapter.STRING.decode(reader);
			} else {
				FieldEncoding fieldEncoding = reader.peekFieldEncoding();
				// Keeps each unrecognized field with its wire type, so re-encoding preserves it.
				builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
			}
		}

		reader.endMessage(token);
		return builder.build();
	}

	public final void encode(ProtoWriter writer, Object obj) throws IOException {
		LinkMicGroupCancelParam value = (LinkMicGroupCancelParam) obj;
		ProtoAdapter.STRING.encodeWithTag(writer, 1, value.invoke_id);
		LinkMicLinkUser2.ADAPTER.encodeWithTag(writer, 2, value.target);
		ProtoAdapter.INT64.encodeWithTag(writer, 3, value.group_channel_id);
		ProtoAdapter.STRING.encodeWithTag(writer, 4, value.source);
		writer.writeBytes(value.unknownFields());
	}

	public final int encodedSize(Object obj) {
		LinkMicGroupCancelParam value = (LinkMicGroupCancelParam) obj;
		// Sums the same pieces that encode writes; an outer message relies on this total for its
		// length prefix.
		return ProtoAdapter.STRING.encodedSizeWithTag(1, value.invoke_id) + LinkMicLinkUser2.ADAPTER.encodedSizeWithTag(2, value.target) + ProtoAdapter.INT64.encodedSizeWithTag(3, value.group_channel_id) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.source) + value.unknownFields().size();
	}

	public final Object redact(Object obj) {
		LinkMicGroupCancelParamBuilder builder = ((LinkMicGroupCancelParam) obj).newBuilder();
		// Scrubs the nested target with its own redact rules before the unknown fields are
		// dropped; build still requires every field.
		builder.target = LinkMicLinkUser2.ADAPTER.redact(builder.target);
		builder.clearUnknownFields();
		return builder.build();
	}
}
