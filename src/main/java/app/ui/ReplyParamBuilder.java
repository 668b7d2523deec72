/*
 * Mutable staging area for ReplyParam. ReplyParamAdapter.decode writes it field by field, or
 * newBuilder seeds it from an existing value, and build then freezes it.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ReplyParamBuilder extends Message.Builder<ReplyParam, ReplyParamBuilder> {
  public String invoke_id;

  public LinkMicAgreeStatus reply_type;

  public LinkMicLinkUser2 invitor;

  public LinkMicLinkUser2 operator_p;

  public LinkMicMultiLiveBizReplyParams biz_params;

  @Override
  public ReplyParam build() {
    // If any of the five is null, all names and values go to ProtoFields.missingRequiredFields
    // instead of a constructor call.
    if (invoke_id == null
        || reply_type == null
        || invitor == null
        || operator_p == null
        || biz_params == null) {
      ProtoFields.missingRequiredFields(invoke_id, "invoke_id",
      reply_type, "reply_type",
      invitor, "invitor",
      operator_p, "operator_p",
      biz_params, "biz_params");
      // reached only if the call above returns
      throw null;
    }
    return new ReplyParam(invoke_id, reply_type, invitor, operator_p, biz_params, super.buildUnknownFields());
  }
}
