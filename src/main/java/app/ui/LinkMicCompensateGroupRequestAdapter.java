/*
 * A ProtoAdapter that turns LinkMicCompensateGroupRequest into protobuf bytes and back. decode
 * reads tags into a LinkMicCompensateGroupRequestBuilder until the reader reports the end of the
 * message, then builds. encode writes tag 1, then tag 2, then the preserved unknown bytes.
 * encodedSize must count exactly the bytes that encode writes. redact produces a copy with nested
 * messages redacted and unknown fields removed. The tag numbers 1 and 2 must agree across all four
 * methods.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class LinkMicCompensateGroupRequestAdapter extends ProtoAdapter<LinkMicCompensateGroupRequest> {
	public LinkMicCompensateGroupRequestAdapter() {
		// LENGTH_DELIMITED is the wire type for embedded messages, so an outer message writes this
		// one as a length prefix followed by the bytes.
		super(FieldEncoding.LENGTH_DELIMITED, LinkMicCompensateGroupRequest.class);
	}

	@Override
	public final LinkMicCompensateGroupRequest decode(ProtoReader protoReader) {
		LinkMicCompensateGroupRequestBuilder builder = new LinkMicCompensateGroupRequestBuilder();
		// The token from beginMessage must be passed back to endMessage so the reader can close
		// exactly this nested message.
		long beginMessage = protoReader.beginMessage();
		while (true) {
			int nextTag = protoReader.nextTag();
			// A tag of -1 means no fields remain. build then enforces the required param, so input
			// without tag 1 fails here.
			if (nextTag == -1) {
				protoReader.endMessage(beginMessage);
				return builder.build();
			} else if (nextTag != 1) {
				// Any tag other than 1 or 2 is read with the raw adapter for its wire encoding and
				// stored as an unknown field, so re-encoding keeps it byte for byte.
				if (nextTag != 2) {
					FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
					builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
				} else {
					// A repeated tag simply overwrites the builder field, so the last occurrence
					// in the input wins.
					builder.callback = MoltenFfiInstanceMsg2.ADAPTER.decode(protoReader);
				}
			} else {
				builder.param = LinkMicRecharge.ADAPTER.decode(protoReader);
			}
		}
	}

	@Override
	public final void encode(ProtoWriter protoWriter, LinkMicCompensateGroupRequest linkMicCompensateGroupRequest) {
		// encodeWithTag writes nothing for a null value, so a missing callback produces no tag 2
		// bytes.
		LinkMicRecharge.ADAPTER.encodeWithTag(protoWriter, 1, linkMicCompensateGroupRequest.param);
		MoltenFfiInstanceMsg2.ADAPTER.encodeWithTag(protoWriter, 2, linkMicCompensateGroupRequest.callback);
		protoWriter.writeBytes(linkMicCompensateGroupRequest.unknownFields());
	}

	@Override
	public final int encodedSize(LinkMicCompensateGroupRequest linkMicCompensateGroupRequest) {
		// Sums the same three parts that encode writes. A mismatch would corrupt the length prefix
		// of any enclosing message.
		return LinkMicRecharge.ADAPTER.encodedSizeWithTag(1, linkMicCompensateGroupRequest.param) + MoltenFfiInstanceMsg2.ADAPTER.encodedSizeWithTag(2, linkMicCompensateGroupRequest.callback) + linkMicCompensateGroupRequest.unknownFields().size();
	}

	@Override
	public final LinkMicCompensateGroupRequest redact(LinkMicCompensateGroupRequest linkMicCompensateGroupRequest) {
		// Starts from a builder copy, so the original message is left unchanged.
		LinkMicCompensateGroupRequestBuilder newBuilder = linkMicCompensateGroupRequest.newBuilder();
		// param is required and therefore non-null, so it is redacted unconditionally. The
		// optional callback is redacted only when present.
		newBuilder.param = LinkMicRecharge.ADAPTER.redact(newBuilder.param);
		MoltenFfiInstanceMsg2 moltenFfiInstanceMsg = newBuilder.callback;
		if (moltenFfiInstanceMsg != null) {
			newBuilder.callback = MoltenFfiInstanceMsg2.ADAPTER.redact(moltenFfiInstanceMsg);
		}
		// The redacted copy carries no unknown fields at all.
		newBuilder.clearUnknownFields();
		return newBuilder.build();
	}
}
