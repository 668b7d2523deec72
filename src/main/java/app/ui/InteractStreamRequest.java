/*
 * Holds an immutable protobuf request built with the Wire library: one required nested config at
 * field tag 1, plus any unknown fields kept as raw bytes. Instances come from the constructors,
 * from InteractStreamRequestBuilder.build(), or from InteractStreamRequestAdapter.decode(). The
 * static ADAPTER does the encoding, sizing and redaction. newBuilder() copies the config and the
 * unknown fields back into a builder, so a changed copy can be built.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class InteractStreamRequest
    extends Message<InteractStreamRequest, InteractStreamRequestBuilder> {
  @WireField(
      tag = 1,
      adapter = "link_mic_sdk.proto.LinkMicRtcInteractStreamConfig#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final LinkMicRtcInteractStreamConfig2 config;

  public InteractStreamRequest(LinkMicRtcInteractStreamConfig2 config) {
    // Passing ByteString.EMPTY means a request made directly in code carries no unknown fields.
    this(config, ByteString.EMPTY);
  }

  public InteractStreamRequest(LinkMicRtcInteractStreamConfig2 config, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.config = config;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof InteractStreamRequest)) return false;
    InteractStreamRequest o = (InteractStreamRequest) other;
    // Unknown fields count toward equality, so two requests with equal configs but different
    // preserved unknown bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && config.equals(o.config);
  }

  @Override
  public int hashCode() {
    // Cached after the first computation.
    int result = this.hashCode;
    // Zero means the hash has not been computed yet, so a hash that really works out to 0 is
    // recomputed on every call.
    if (result == 0) {
      result = unknownFields().hashCode();
      // With an unknown-field hash u and a config hash c, the result is u*37 + c in int
      // arithmetic, which wraps on overflow.
      result = result * 37 + config.hashCode();
      this.hashCode = result;
    }
    return result;
  }

  @Override
  public InteractStreamRequestBuilder newBuilder() {
    InteractStreamRequestBuilder builder = new InteractStreamRequestBuilder();
    builder.config = config;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", config=");
    builder.append(config);
    // replace(0, 2, ...) swaps the leading ", " for the fixed type prefix, so ", config=X" becomes
    // the prefix followed by "config=X}".
    return builder.replace(0, 2, "FuncParamsX90743bf97dc8be1f{").append('}').toString();
  }

  public static final ProtoAdapter<InteractStreamRequest> ADAPTER = new InteractStreamRequestAdapter();

  public static final long serialVersionUID = 0L;
}
