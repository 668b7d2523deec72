/*
 * Holds an immutable Wire protobuf request with one required enum, mode, at tag 1, plus preserved
 * unknown fields. PlayModeRequestAdapter is its codec, reached through ADAPTER.
 * PlayModeRequestBuilder creates instances, and newBuilder() copies mode and the unknown fields
 * back into a fresh builder.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class PlayModeRequest extends Message<PlayModeRequest, PlayModeRequestBuilder> {
  @WireField(
      tag = 1,
      adapter = "link_mic_sdk.proto.LinkMicPlayMode#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final LinkMicPlayMode mode;

  public PlayModeRequest(LinkMicPlayMode mode) {
    this(mode, ByteString.EMPTY);
  }

  public PlayModeRequest(LinkMicPlayMode mode, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.mode = mode;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PlayModeRequest)) return false;
    PlayModeRequest o = (PlayModeRequest) other;
    // Preserved unknown bytes are part of equality as well as mode.
    return unknownFields().equals(o.unknownFields())
        && mode.equals(o.mode);
  }

  @Override
  public int hashCode() {
    // Cached after the first computation.
    int result = this.hashCode;
    // Zero marks an uncomputed hash, so a value that is genuinely 0 is recomputed each time.
    if (result == 0) {
      result = unknownFields().hashCode();
      // The result is unknownFieldsHash*37 + modeHash.
      result = result * 37 + mode.hashCode();
      this.hashCode = result;
    }
    return result;
  }

  @Override
  public PlayModeRequestBuilder newBuilder() {
    PlayModeRequestBuilder builder = new PlayModeRequestBuilder();
    builder.mode = mode;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", mode=");
    builder.append(mode);
    // The leading ", " is replaced by the fixed prefix, giving the prefix followed by "mode=M}".
    return builder.replace(0, 2, "FuncParamsX9f183a02ad65ba93{").append('}').toString();
  }

  public static final ProtoAdapter<PlayModeRequest> ADAPTER = new PlayModeRequestAdapter();

  public static final long serialVersionUID = 0L;

  /**
   * The builder never falls back to this constant: a null mode still makes build() throw.
   */
  public static final LinkMicPlayMode DEFAULT_MODE = LinkMicPlayMode.VAR_LINK_MIC_PLAY_MODE_PLAY_MODE_NORMAL;
}
