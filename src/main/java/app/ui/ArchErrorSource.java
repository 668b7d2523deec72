/*
 * Immutable protobuf message, built on the Wire library, that carries three required parts: an
 * architecture type enum, a nested layout error message and a nested pipeline source message.
 * Instances come from ArchErrorSourceBuilder.build() or straight from the constructors. The shared
 * ArchErrorSourceAdapter held in ADAPTER reads and writes them. Bytes from tags the decoder did
 * not recognise travel in unknownFields, so they count in equality and hashing and are written
 * back out on encode.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class ArchErrorSource extends Message<ArchErrorSource, ArchErrorSourceBuilder> {
  public static final long serialVersionUID = 0L;

  public static final ProtoAdapter<ArchErrorSource> ADAPTER = new ArchErrorSourceAdapter();

  public static final ArchType DEFAULT_ARCH_TYPE = ArchType.VAR_LINK_ARCH_TYPE_UNKNOWN;

  @WireField(
      tag = 1,
      adapter = "link_mic_sdk.proto.LinkArchType#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final ArchType arch_type;

  @WireField(
      tag = 2,
      adapter = "link_mic_sdk.proto.LinkMicLayoutError#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final LinkMicLayoutError error;

  @WireField(
      tag = 3,
      adapter = "link_mic_sdk.proto.PipelineSource#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final PipelineSource2 source;

	/**
	 * Convenience constructor for values created in code, which carry no unrecognised wire data.
	 */
	public ArchErrorSource(ArchType arch_type, LinkMicLayoutError error, PipelineSource2 source) {
		this(arch_type, error, source, ByteString.EMPTY);
	}

	public ArchErrorSource(ArchType arch_type, LinkMicLayoutError error, PipelineSource2 source, ByteString unknownFields) {
		super(ADAPTER, unknownFields);
		this.arch_type = arch_type;
		this.error = error;
		this.source = source;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof ArchErrorSource))
			return false;
		ArchErrorSource o = (ArchErrorSource) other;
		// Each required field is dereferenced directly, so an instance built with a null field
		// through the public constructor throws NullPointerException here. Two messages that
		// differ only in unknown bytes are unequal.
		return unknownFields().equals(o.unknownFields()) && this.arch_type.equals(o.arch_type)
				&& this.error.equals(o.error) && this.source.equals(o.source);
	}

	@Override
	public int hashCode() {
		// The result is cached in the inherited hashCode field, where 0 means not yet computed; a
		// field set whose hash really comes out as 0 is recomputed on every call. Each step
		// multiplies by 37 and adds the next field's hash, e.g. a running 1 followed by a field
		// hash of 2 gives 39.
		int result = hashCode;
		if (result == 0) {
			result = unknownFields().hashCode();
			result = result * 37 + arch_type.hashCode();
			result = result * 37 + error.hashCode();
			result = result * 37 + source.hashCode();
			hashCode = result;
		}
		return result;
	}

	@Override
	public ArchErrorSourceBuilder newBuilder() {
		ArchErrorSourceBuilder builder = new ArchErrorSourceBuilder();
		builder.arch_type = arch_type;
		builder.error = error;
		builder.source = source;
		builder.addUnknownFields(unknownFields());
		return builder;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(", arch_type=");
		builder.append(arch_type);
		builder.append(", error=");
		builder.append(error);
		builder.append(", source=");
		builder.append(source);
		// Swaps the leading ", " of the first field for the fixed class prefix, so the text opens
		// with the prefix followed by arch_type= and ends with the closing brace.
		builder.replace(0, 2, "FuncParamsXa39e08436deb00c7{");
		builder.append('}');
		return builder.toString();
	}
}
