/*
 * Mutable holder for the fields of a CreateChannelParam2. newBuilder fills it from an existing
 * message, and the adapter fills it while decoding.
 */
package app.ui;

import com.squareup.wire.Message;

public final class CreateChannelParamBuilder extends
    Message.Builder<CreateChannelParam2, CreateChannelParamBuilder> {
  public String invokeId;

  public Long maxPosition;

  public String layoutId;

  public LinkMicMultiLiveBizCreateChannelParams2 bizParams;

  public ArchType linkArchType;

  @Override
  public CreateChannelParam2 build() {
    String str = this.invokeId;
    // bizParams is the only field allowed to be null. If any of the other four is missing, the
    // branch ends in an exception, so build never returns an incomplete message.
    if (str == null || this.maxPosition == null || this.layoutId == null || this.linkArchType == null) {
      ListUtils15.missingRequiredFields(str, "invoke_id", this.maxPosition, "max_position",
          this.layoutId, "layout_id", this.linkArchType, "link_arch_type");
      throw null;
    }
    return new CreateChannelParam2(this.invokeId, this.maxPosition, this.layoutId, this.bizParams,
        this.linkArchType, buildUnknownFields());
  }
}
