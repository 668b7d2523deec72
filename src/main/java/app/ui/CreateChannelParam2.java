/*
 * Immutable channel-creation request message holding an invoke id, a maximum position, a layout
 * id, optional biz parameters and an arch type, plus any unknown fields carried through from
 * decoding. Instances are encoded and decoded by the shared ADAPTER. They are changed by copying
 * into a CreateChannelParamBuilder through newBuilder and calling build. They are compared and
 * hashed over every field, including the unknown bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class CreateChannelParam2 extends
    Message<CreateChannelParam2, CreateChannelParamBuilder> {
  public static final ProtoAdapter<CreateChannelParam2> ADAPTER = new CreateChannelParamAdapter();
  /**
   * Schema defaults for link_arch_type and max_position. The adapter and builder shown do not
   * substitute them, so a missing required field still fails build rather than taking these
   * values.
   */
  public static final ArchType DEFAULT_LINK_ARCH_TYPE = ArchType.VAR_LINK_ARCH_TYPE_UNKNOWN;
  public static final Long DEFAULT_MAX_POSITION = Long.valueOf(0);
  public static final long serialVersionUID = 0;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      tag = 1
  )
  public final String invoke_id;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED,
      tag = 2
  )
  public final Long max_position;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      tag = 3
  )
  public final String layout_id;

  /**
   * The only optional field: it may be null, which hashCode maps to 0 and toString leaves out.
   */
  @WireField(
      adapter = "link_mic_sdk.proto.LinkMicMultiLiveBizCreateChannelParams#ADAPTER",
      tag = 4
  )
  public final LinkMicMultiLiveBizCreateChannelParams2 biz_params;

  @WireField(
      adapter = "link_mic_sdk.proto.LinkArchType#ADAPTER",
      label = WireField.Label.REQUIRED,
      tag = 5
  )
  public final ArchType link_arch_type;

  public CreateChannelParam2(String str, Long l, String str2,
      LinkMicMultiLiveBizCreateChannelParams2 linkMicMultiLiveBizCreateChannelParams2,
      ArchType archType) {
    this(str, l, str2, linkMicMultiLiveBizCreateChannelParams2, archType, ByteString.EMPTY);
  }

  /**
   * Stores the fields as given, without null checks. Instances from
   * CreateChannelParamBuilder.build always have the four required fields set, which equals and
   * hashCode dereference directly.
   */
  public CreateChannelParam2(String invoke_id, Long max_position, String layout_id,
      LinkMicMultiLiveBizCreateChannelParams2 biz_params, ArchType link_arch_type,
      ByteString byteString) {
    super(ADAPTER, byteString);
    this.invoke_id = invoke_id;
    this.max_position = max_position;
    this.layout_id = layout_id;
    this.biz_params = biz_params;
    this.link_arch_type = link_arch_type;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof CreateChannelParam2)) {
      return false;
    }
    CreateChannelParam2 createChannelParam2 = (CreateChannelParam2) obj;
    boolean equals = unknownFields().equals(createChannelParam2.unknownFields());
    boolean z = true;
    // Unknown fields are compared first. Any mismatch, in them or in one of the five fields,
    // returns false; biz_params goes through ListUtils15.isEqual instead of a direct equals call.
    if (!equals || !this.invoke_id.equals(createChannelParam2.invoke_id) || !this.max_position.equals(
        createChannelParam2.max_position) || !this.layout_id.equals(
        createChannelParam2.layout_id) || !ListUtils15.isEqual(this.biz_params,
        createChannelParam2.biz_params) || !this.link_arch_type.equals(
        createChannelParam2.link_arch_type)) {
      z = false;
    }
    return z;
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed. A hash that
    // really is 0 is therefore recomputed on each call.
    int i = this.hashCode;
    if (i != 0) {
      return i;
    }
    // Each step multiplies the running value by 37 before adding the next hash, in the order
    // unknown fields, invoke_id, max_position, layout_id, biz_params, link_arch_type.
    int hashCode = ((((((unknownFields().hashCode() * 37) + this.invoke_id.hashCode()) * 37)
        + this.max_position.hashCode()) * 37) + this.layout_id.hashCode()) * 37;
    LinkMicMultiLiveBizCreateChannelParams2 linkMicMultiLiveBizCreateChannelParams2 = this.biz_params;
    int hashCode2 = ((hashCode + (linkMicMultiLiveBizCreateChannelParams2 != null ? linkMicMultiLiveBizCreateChannelParams2.hashCode()
        : 0)) * 37) + this.link_arch_type.hashCode();
    this.hashCode = hashCode2;
    return hashCode2;
  }

  @Override
  public CreateChannelParamBuilder newBuilder() {
    CreateChannelParamBuilder createChannelParamBuilder = new CreateChannelParamBuilder();
    createChannelParamBuilder.invokeId = this.invoke_id;
    createChannelParamBuilder.maxPosition = this.max_position;
    createChannelParamBuilder.layoutId = this.layout_id;
    createChannelParamBuilder.bizParams = this.biz_params;
    createChannelParamBuilder.linkArchType = this.link_arch_type;
    createChannelParamBuilder.addUnknownFields(unknownFields());
    return createChannelParamBuilder;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append(", invoke_id=");
    sb.append(this.invoke_id);
    sb.append(", max_position=");
    sb.append(this.max_position);
    sb.append(", layout_id=");
    sb.append(this.layout_id);
    if (this.biz_params != null) {
      sb.append(", biz_params=");
      sb.append(this.biz_params);
    }
    sb.append(", link_arch_type=");
    sb.append(this.link_arch_type);
    // The text starts with ", invoke_id=". Replacing its first two characters with the label turns
    // it into "LinkMicCreateChannelParam{invoke_id=..." before the closing brace is added.
    sb.replace(0, 2, "LinkMicCreateChannelParam{");
    sb.append('}');
    return sb.toString();
  }
}
