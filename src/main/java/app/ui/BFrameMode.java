/*
 * Holds one required 64-bit integer, b_frame_mode, as an immutable Wire protobuf message, along
 * with any unknown fields read from the wire. Instances come from the constructors, from
 * BFrameModeBuilder.build, or from ADAPTER when decoding; newBuilder goes the other way so a copy
 * can be edited.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class BFrameMode extends Message<BFrameMode, BFrameModeBuilder> {
  public static final ProtoAdapter<BFrameMode> ADAPTER = new BFrameModeAdapter();
  /**
   * Nothing shown applies this default: if the value is missing, BFrameModeBuilder.build fails
   * instead of falling back to zero.
   */
  public static final Long DEFAULT_B_FRAME_MODE = 0L;
  public static final long serialVersionUID = 0;

  @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 1)
  public final Long b_frame_mode;

  public BFrameMode(Long b_frame_mode) {
    this(b_frame_mode, ByteString.EMPTY);
  }

  public BFrameMode(Long b_frame_mode, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.b_frame_mode = b_frame_mode;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BFrameMode)) return false;
    BFrameMode that = (BFrameMode) other;
    // Unknown fields take part in equality, so two messages with the same value but different
    // unknown bytes are unequal.
    return unknownFields().equals(that.unknownFields()) && b_frame_mode.equals(that.b_frame_mode);
  }

  @Override
  public int hashCode() {
    // Zero means the hash has not been computed yet, so a result that is itself zero is recomputed
    // on every call.
    int result = this.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode() * 37 + b_frame_mode.hashCode();
      this.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append(", b_frame_mode=");
    sb.append(b_frame_mode);
    // Replaces the leading comma and space with the label and an opening brace, so value 3 prints
    // as the label followed by {b_frame_mode=3}.
    sb.replace(0, 2, "FuncParamsX136d789e2bcbd7f7{");
    sb.append('}');
    return sb.toString();
  }

  @Override
  public BFrameModeBuilder newBuilder() {
    BFrameModeBuilder builder = new BFrameModeBuilder();
    builder.value = b_frame_mode;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
