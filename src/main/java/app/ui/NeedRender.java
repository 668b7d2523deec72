/*
 * Holds one required boolean, need_render, as an immutable Wire protobuf message with unknown
 * fields preserved. ADAPTER converts it to and from bytes, and newBuilder copies the flag and the
 * unknown fields into a NeedRenderBuilder.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class NeedRender extends Message<NeedRender, NeedRenderBuilder> {
  public static final ProtoAdapter<NeedRender> ADAPTER = new NeedRenderAdapter();
  /**
   * No shown code applies this default; a missing flag makes NeedRenderBuilder.build fail instead.
   */
  public static final Boolean DEFAULT_NEED_RENDER = false;
  public static final long serialVersionUID = 0;

  @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.REQUIRED, tag = 1)
  public final Boolean need_render;

  public NeedRender(Boolean need_render) {
    this(need_render, ByteString.EMPTY);
  }

  public NeedRender(Boolean need_render, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.need_render = need_render;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof NeedRender)) return false;
    NeedRender that = (NeedRender) other;
    // Equality needs both the flag and the unknown bytes to match.
    return unknownFields().equals(that.unknownFields()) && need_render.equals(that.need_render);
  }

  @Override
  public int hashCode() {
    int result = this.hashCode;
    if (result == 0) {
      // For true, Boolean.hashCode is 1231, so the result is the unknown-field hash times 37 plus
      // 1231. A cached zero triggers a recompute.
      result = unknownFields().hashCode() * 37 + need_render.hashCode();
      this.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append(", need_render=");
    sb.append(need_render);
    // With the flag true, the leading comma and space become the label, giving the label followed
    // by {need_render=true}.
    sb.replace(0, 2, "FuncParamsX48192373498ebcf3{");
    sb.append('}');
    return sb.toString();
  }

  @Override
  public NeedRenderBuilder newBuilder() {
    NeedRenderBuilder builder = new NeedRenderBuilder();
    builder.value = need_render;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
