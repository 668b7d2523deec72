/*
 * Immutable message with five required fields: an invoke id, a max position, a layout id, a scene
 * version and a nested LinkMicMultiLiveBizChangeLayoutParams. Instances come from
 * ChangeLayoutParamBuilder, either directly or through ChangeLayoutParamAdapter.decode, and
 * newBuilder copies a value back into a builder for edits. Equality and hashing include the
 * retained unknown fields, so two values that differ only in unknown tags are not equal.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class ChangeLayoutParam extends Message<ChangeLayoutParam, ChangeLayoutParamBuilder> {
  public static final ProtoAdapter<ChangeLayoutParam> ADAPTER = new ChangeLayoutParamAdapter();

  public static final long serialVersionUID = 0L;

  public static final Long DEFAULT_MAX_POSITION = 0L;

  public static final Long DEFAULT_SCENE_VERSION = 0L;

  /**
   * The tag numbers in these annotations must match the case labels in
   * ChangeLayoutParamAdapter.decode and the tags that encode writes.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String invoke_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long max_position;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String layout_id;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long scene_version;

  @WireField(
      tag = 5,
      adapter = "link_mic_sdk.proto.LinkMicMultiLiveBizChangeLayoutParams#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final LinkMicMultiLiveBizChangeLayoutParams biz_params;

  /**
   * Starts the value with no unknown fields.
   */
  public ChangeLayoutParam(String invoke_id, Long max_position, String layout_id,
      Long scene_version, LinkMicMultiLiveBizChangeLayoutParams biz_params) {
    this(invoke_id, max_position, layout_id, scene_version, biz_params, ByteString.EMPTY);
  }

  public ChangeLayoutParam(String invoke_id, Long max_position, String layout_id,
      Long scene_version, LinkMicMultiLiveBizChangeLayoutParams biz_params, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.invoke_id = invoke_id;
    this.max_position = max_position;
    this.layout_id = layout_id;
    this.scene_version = scene_version;
    this.biz_params = biz_params;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ChangeLayoutParam)) return false;
    ChangeLayoutParam o = (ChangeLayoutParam) other;
    // Fields are dereferenced without null checks, so equals relies on every field being non-null,
    // as the builder's build ensures.
    return unknownFields().equals(o.unknownFields())
        && invoke_id.equals(o.invoke_id)
        && max_position.equals(o.max_position)
        && layout_id.equals(o.layout_id)
        && scene_version.equals(o.scene_version)
        && biz_params.equals(o.biz_params);
  }

  @Override
  public int hashCode() {
    // The Message base caches the hash in hashCode, where 0 means not yet computed; a hash that
    // really works out to 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash: an unknown-field hash of 1 and
      // an invoke_id hash of 2 give 1 * 37 + 2 = 39 before max_position is mixed in.
      result = result * 37 + invoke_id.hashCode();
      result = result * 37 + max_position.hashCode();
      result = result * 37 + layout_id.hashCode();
      result = result * 37 + scene_version.hashCode();
      result = result * 37 + biz_params.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public ChangeLayoutParamBuilder newBuilder() {
    ChangeLayoutParamBuilder builder = new ChangeLayoutParamBuilder();
    builder.invoke_id = invoke_id;
    builder.max_position = max_position;
    builder.layout_id = layout_id;
    builder.scene_version = scene_version;
    builder.biz_params = biz_params;
    // Unknown fields are carried over so that a rebuilt copy re-encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", invoke_id=").append(invoke_id);
    builder.append(", max_position=").append(max_position);
    builder.append(", layout_id=").append(layout_id);
    builder.append(", scene_version=").append(scene_version);
    builder.append(", biz_params=").append(biz_params);
    // Every part starts with ", ", so replacing the first two characters turns ", invoke_id=a,
    // max_position=3" into "LinkMicChangeLayoutParam{invoke_id=a, max_position=3" before the
    // closing brace is added.
    return builder.replace(0, 2, "LinkMicChangeLayoutParam{").append('}').toString();
  }
}
