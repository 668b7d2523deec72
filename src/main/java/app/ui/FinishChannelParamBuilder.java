/*
 * Mutable fields for assembling a FinishChannelParam. The adapter fills them during decode, or
 * newBuilder fills them from an existing message.
 */
package app.ui;

import com.squareup.wire.Message;

public final class FinishChannelParamBuilder extends
    Message.Builder<FinishChannelParam, FinishChannelParamBuilder> {
  public String invokeId;

  public LinkMicFinishChannelReason finishReason;

  public ArchType linkArchType;

  @Override
  public FinishChannelParam build() {
    String str = this.invokeId;
    // All three fields are required. Any null ends the branch in an exception, never in a partial
    // message.
    if (str == null || this.finishReason == null || this.linkArchType == null) {
      ListUtils15.missingRequiredFields(str, "invoke_id", this.finishReason, "finish_reason",
          this.linkArchType, "link_arch_type");
      throw null;
    }
    return new FinishChannelParam(this.invokeId, this.finishReason, this.linkArchType,
        buildUnknownFields());
  }
}
