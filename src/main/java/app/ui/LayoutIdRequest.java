/*
 * A Wire protobuf message with one required string at tag 1, plus preserved unknown bytes. It is
 * immutable and serialized through the adapter set in the static block. Edit it by copying into a
 * builder with newBuilder and building again.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LayoutIdRequest extends Message<LayoutIdRequest, LayoutIdRequestBuilder> {
	public static final ProtoAdapter<LayoutIdRequest> ADAPTER;
	public static final long serialVersionUID = 0L;
	@WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
	public final String layout_id;

	public LayoutIdRequest(final String layout_id) {
		this(layout_id, ByteString.EMPTY);
	}

	public LayoutIdRequest(final String layout_id, final ByteString unknownFields) {
		super(LayoutIdRequest.ADAPTER, unknownFields);
		this.layout_id = layout_id;
	}

	@Override
	public boolean equals(final Object other) {
		if (other == this){
			return true;
		}
		if (!(other instanceof LayoutIdRequest)){
			return false;
		}
		final LayoutIdRequest o = (LayoutIdRequest) other;
		// Both the unknown bytes and the string must match, and the string is compared by content.
		return unknownFields().equals(o.unknownFields()) && layout_id.equals(o.layout_id);
	}

	@Override
	public int hashCode() {
		// Cached in the inherited field, with zero meaning not computed; the value is unknownHash
		// * 37 + layoutIdHash.
		int result = hashCode;
		if (result == 0) {
			result = unknownFields().hashCode();
			result = result * 37 + layout_id.hashCode();
			hashCode = result;
		}
		return result;
	}

	@Override
	public LayoutIdRequestBuilder newBuilder() {
		final LayoutIdRequestBuilder builder = new LayoutIdRequestBuilder();
		builder.layoutId = layout_id;
		builder.addUnknownFields(unknownFields());
		return builder;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append(", layout_id=").append(layout_id);
		// Replaces the ", " written just above with a fixed prefix and opening brace, so the
		// output starts with the prefix then "layout_id=".
		builder.replace(0, 2, "FuncParamsX5217c41d380b46ed{");
		builder.append('}');
		return builder.toString();
	}

	static {
		ADAPTER = new LayoutIdRequestAdapter();
	}
}
