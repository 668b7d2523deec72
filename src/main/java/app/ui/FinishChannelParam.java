/*
 * Immutable channel-finish request message with three required fields: invoke_id in tag 1,
 * finish_reason in tag 2 and link_arch_type in tag 3, plus unknown fields from decoding.
 * FinishChannelParamAdapter encodes and decodes it, and newBuilder copies it into a
 * FinishChannelParamBuilder for changes. equals and hashCode cover all three fields and the
 * unknown bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class FinishChannelParam extends Message<FinishChannelParam, FinishChannelParamBuilder> {
  public static final ProtoAdapter<FinishChannelParam> ADAPTER = new FinishChannelParamAdapter();
  /**
   * Schema defaults for the two enum fields. The shown builder does not apply them, so a missing
   * field fails build instead.
   */
  public static final LinkMicFinishChannelReason DEFAULT_FINISH_REASON =
      LinkMicFinishChannelReason.VAR_LINK_MIC_FINISH_CHANNEL_REASON_UNKNOWN;
  public static final ArchType DEFAULT_LINK_ARCH_TYPE = ArchType.VAR_LINK_ARCH_TYPE_UNKNOWN;
  public static final long serialVersionUID = 0;

  /**
   * Fields are declared out of tag order. The tag numbers, not this declaration order, decide what
   * the adapter writes where.
   */
  @WireField(
      adapter = "link_mic_sdk.proto.LinkMicFinishChannelReason#ADAPTER",
      label = WireField.Label.REQUIRED,
      tag = 2
  )
  public final LinkMicFinishChannelReason finish_reason;

  @WireField(
      adapter = "link_mic_sdk.proto.LinkArchType#ADAPTER",
      label = WireField.Label.REQUIRED,
      tag = 3
  )
  public final ArchType link_arch_type;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      tag = 1
  )
  public final String invoke_id;

  public FinishChannelParam(String str, LinkMicFinishChannelReason linkMicFinishChannelReason,
      ArchType archType) {
    this(str, linkMicFinishChannelReason, archType, ByteString.EMPTY);
  }

  /**
   * No null checks here. equals and hashCode dereference all three fields, which holds for
   * instances made through the builder.
   */
  public FinishChannelParam(String invoke_id, LinkMicFinishChannelReason finish_reason,
      ArchType link_arch_type, ByteString byteString) {
    super(ADAPTER, byteString);
    this.invoke_id = invoke_id;
    this.finish_reason = finish_reason;
    this.link_arch_type = link_arch_type;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof FinishChannelParam)) {
      return false;
    }
    FinishChannelParam finishChannelParam = (FinishChannelParam) obj;
    boolean equals = unknownFields().equals(finishChannelParam.unknownFields());
    boolean z = true;
    if (!equals || !this.invoke_id.equals(finishChannelParam.invoke_id) || !this.finish_reason.equals(
        finishChannelParam.finish_reason) || !this.link_arch_type.equals(
        finishChannelParam.link_arch_type)) {
      z = false;
    }
    return z;
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, with 0 marking it as not computed. For
    // an unknown-field hash u and field hashes a, b and c, the result is ((u*37 + a)*37 + b)*37 +
    // c.
    int i = this.hashCode;
    if (i != 0) {
      return i;
    }
    int hashCode = (((((unknownFields().hashCode() * 37) + this.invoke_id.hashCode()) * 37)
        + this.finish_reason.hashCode()) * 37) + this.link_arch_type.hashCode();
    this.hashCode = hashCode;
    return hashCode;
  }

  @Override
  public FinishChannelParamBuilder newBuilder() {
    FinishChannelParamBuilder finishChannelParamBuilder = new FinishChannelParamBuilder();
    finishChannelParamBuilder.invokeId = this.invoke_id;
    finishChannelParamBuilder.finishReason = this.finish_reason;
    finishChannelParamBuilder.linkArchType = this.link_arch_type;
    finishChannelParamBuilder.addUnknownFields(unknownFields());
    return finishChannelParamBuilder;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append(", invoke_id=");
    sb.append(this.invoke_id);
    sb.append(", finish_reason=");
    sb.append(this.finish_reason);
    sb.append(", link_arch_type=");
    sb.append(this.link_arch_type);
    // Swaps the leading ", " for "LinkMicFinishChannelParam{" so that the first field follows the
    // brace directly.
    sb.replace(0, 2, "LinkMicFinishChannelParam{");
    sb.append('}');
    return sb.toString();
  }
}
