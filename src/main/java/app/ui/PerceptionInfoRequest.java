/*
 * A Wire protobuf message with a required string source at tag 1 and required raw bytes
 * perception_info at tag 2, plus preserved unknown bytes. Instances are immutable and are encoded
 * by the adapter assigned in the static block. Edits go through newBuilder, which copies both
 * fields and the unknown bytes into a builder.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class PerceptionInfoRequest extends Message<PerceptionInfoRequest, PerceptionInfoBuilder> {
	public static final ProtoAdapter<PerceptionInfoRequest> ADAPTER;
	/**
	 * Assigned ByteString.EMPTY in the static block, after the adapter.
	 */
	public static final ByteString DEFAULT_PERCEPTION_INFO;
	public static final long serialVersionUID = 0L;
	@WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
	public final String source;
	@WireField(adapter = "com.squareup.wire.ProtoAdapter#BYTES", label = WireField.Label.REQUIRED, tag = 2)
	public final ByteString perception_info;

	/**
	 * Builds a message with no unknown bytes.
	 */
	public PerceptionInfoRequest(final String source, final ByteString perception_info) {
		this(source, perception_info, ByteString.EMPTY);
	}

	public PerceptionInfoRequest(final String source, final ByteString perception_info, final ByteString unknownFields) {
		super(PerceptionInfoRequest.ADAPTER, unknownFields);
		this.source = source;
		this.perception_info = perception_info;
	}

	@Override
	public boolean equals(final Object other) {
		if (other == this){
			return true;
		}
		if (!(other instanceof PerceptionInfoRequest)){
			return false;
		}
		final PerceptionInfoRequest o = (PerceptionInfoRequest) other;
		// ByteString equality compares content, so messages whose perception_info objects differ
		// but hold the same byte sequence are equal.
		return unknownFields().equals(o.unknownFields()) && source.equals(o.source)
				&& perception_info.equals(o.perception_info);
	}

	@Override
	public int hashCode() {
		// Cached hash, with zero meaning not computed; the value is (u * 37 + sourceHash) * 37 +
		// bytesHash, folded in tag order.
		int result = hashCode;
		if (result == 0) {
			result = unknownFields().hashCode();
			result = result * 37 + source.hashCode();
			result = result * 37 + perception_info.hashCode();
			hashCode = result;
		}
		return result;
	}

	@Override
	public PerceptionInfoBuilder newBuilder() {
		final PerceptionInfoBuilder builder = new PerceptionInfoBuilder();
		builder.source = source;
		builder.perceptionInfo = perception_info;
		builder.addUnknownFields(unknownFields());
		return builder;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append(", source=").append(source);
		builder.append(", perception_info=").append(perception_info);
		// The two-character ", " before source is replaced with a fixed prefix and brace, so the
		// output starts with the prefix then "source=".
		builder.replace(0, 2, "FuncParamsX6c022123f6a310a3{");
		builder.append('}');
		return builder.toString();
	}

	static {
		ADAPTER = new PerceptionInfoAdapter();
		DEFAULT_PERCEPTION_INFO = ByteString.EMPTY;
	}
}
