/*
 * A Wire protobuf message with two required strings, link_mic_id at tag 1 and source at tag 2,
 * plus unknown bytes kept from decoding. Instances are immutable, and encoding uses the adapter
 * assigned in the static block. newBuilder copies both strings and the unknown bytes, so an edited
 * copy rebuilds an equivalent message.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicSourceRequest extends Message<LinkMicSourceRequest, LinkMicSourceRequestBuilder> {
	public static final ProtoAdapter<LinkMicSourceRequest> ADAPTER;
	public static final long serialVersionUID = 0L;
	@WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
	public final String link_mic_id;
	@WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 2)
	public final String source;

	public LinkMicSourceRequest(final String link_mic_id, final String source) {
		this(link_mic_id, source, ByteString.EMPTY);
	}

	public LinkMicSourceRequest(final String link_mic_id, final String source, final ByteString unknownFields) {
		super(LinkMicSourceRequest.ADAPTER, unknownFields);
		this.link_mic_id = link_mic_id;
		this.source = source;
	}

	@Override
	public boolean equals(final Object other) {
		if (other == this){
			return true;
		}
		if (!(other instanceof LinkMicSourceRequest)){
			return false;
		}
		final LinkMicSourceRequest o = (LinkMicSourceRequest) other;
		// Unknown bytes and both strings must all be equal; a mismatch in unknown bytes
		// short-circuits before the strings are compared.
		return unknownFields().equals(o.unknownFields()) && link_mic_id.equals(o.link_mic_id)
				&& source.equals(o.source);
	}

	@Override
	public int hashCode() {
		// Cached hash, with zero meaning not yet computed. The fields fold in tag order, (u * 37 +
		// idHash) * 37 + sourceHash, so swapping the two strings generally changes the hash.
		int result = hashCode;
		if (result == 0) {
			result = unknownFields().hashCode();
			result = result * 37 + link_mic_id.hashCode();
			result = result * 37 + source.hashCode();
			hashCode = result;
		}
		return result;
	}

	@Override
	public LinkMicSourceRequestBuilder newBuilder() {
		final LinkMicSourceRequestBuilder builder = new LinkMicSourceRequestBuilder();
		builder.linkMicId = link_mic_id;
		builder.source = source;
		builder.addUnknownFields(unknownFields());
		return builder;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append(", link_mic_id=").append(link_mic_id);
		builder.append(", source=").append(source);
		// Overwrites only the ", " before link_mic_id with the prefix and brace, leaving ",
		// source=" as the separator between the fields.
		builder.replace(0, 2, "FuncParamsX7e5df4bbc90a9ca1{");
		builder.append('}');
		return builder.toString();
	}

	static {
		ADAPTER = new LinkMicSourceRequestAdapter();
	}
}
