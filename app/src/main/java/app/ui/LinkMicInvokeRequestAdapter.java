/*
 * Protobuf adapter for LinkMicInvokeRequest. decode reads the nested param and callback through
 * their own adapters and keeps other tags as unknown fields. encode writes param, then callback,
 * then the unknown bytes, and encodedSize sums the same three parts. redact redacts each nested
 * message that is present and drops the unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicInvokeRequestAdapter extends ProtoAdapter {
	public LinkMicInvokeRequestAdapter() {
		super(FieldEncoding.LENGTH_DELIMITED, LinkMicInvokeRequest.class);
	}

	public final Object decode(ProtoReader reader) throws IOException {
		LinkMicInvokeRequestBuilder builder = new LinkMicInvokeRequestBuilder();

		long token = reader.beginMessage();

		while(true) {
			int tag = reader.nextTag();
			if (tag == -1) {
				break;
			}

			if (tag == 1) {
				builder.param = LinkMicGroupCancelParam.ADAPTER.decode(reader);
			} else if (tag == 2) {
				builder.callback = MoltenFfiInstanceMsg2.ADAPTER.decode(reader);
			} else {
				FieldEncoding fieldEncoding = reader.peekFieldEncoding();
				builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
			}
		}

		reader.endMessage(token);
		// Throws if no tag 1 was seen, because param is required; a missing callback is allowed.
		return builder.build();
	}

	public final void encode(ProtoWriter writer, Object obj) throws IOException {
		LinkMicInvokeRequest value = (LinkMicInvokeRequest) obj;
		LinkMicGroupCancelParam.ADAPTER.encodeWithTag(writer, 1, value.param);
		// Wire's encodeWithTag writes nothing for a null value, so an absent callback adds no
		// bytes here or in encodedSize.
		MoltenFfiInstanceMsg2.ADAPTER.encodeWithTag(writer, 2, value.callback);
		writer.writeBytes(value.unknownFields());
	}

	public final int encodedSize(Object obj) {
		LinkMicInvokeRequest value = (LinkMicInvokeRequest) obj;
		return LinkMicGroupCancelParam.ADAPTER.encodedSizeWithTag(1, value.param) + MoltenFfiInstanceMsg2.ADAPTER.encodedSizeWithTag(2, value.callback) + value.unknownFields().size();
	}

	public final Object redact(Object obj) {
		LinkMicInvokeRequestBuilder builder = ((LinkMicInvokeRequest) obj).newBuilder();

		// param is always set in a built request, so it is redacted without a null check; callback
		// is redacted only when present.
		builder.param = LinkMicGroupCancelParam.ADAPTER.redact(builder.param);

		MoltenFfiInstanceMsg2 callback = builder.callback;
		if (callback != null) {
			builder.callback = MoltenFfiInstanceMsg2.ADAPTER.redact(callback);
		}

		builder.clearUnknownFields();
		return builder.build();
	}
}
