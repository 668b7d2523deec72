/*
 * Mutable holder for the five ChangeLayoutParam fields. The adapter fills it while decoding, or
 * newBuilder seeds it from an existing value, and build turns it into an immutable value.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ChangeLayoutParamBuilder extends Message.Builder<ChangeLayoutParam, ChangeLayoutParamBuilder> {
  public String invoke_id;

  public Long max_position;

  public String layout_id;

  public Long scene_version;

  public LinkMicMultiLiveBizChangeLayoutParams biz_params;

  @Override
  public ChangeLayoutParam build() {
    // Any null among the required fields sends all five names and values to
    // ProtoFields.missingRequiredFields instead of building.
    if (invoke_id == null
        || max_position == null
        || layout_id == null
        || scene_version == null
        || biz_params == null) {
      ProtoFields.missingRequiredFields(invoke_id, "invoke_id",
      max_position, "max_position",
      layout_id, "layout_id",
      scene_version, "scene_version",
      biz_params, "biz_params");
      // reached only if the call above returns
      throw null;
    }
    return new ChangeLayoutParam(invoke_id, max_position, layout_id, scene_version, biz_params, super.buildUnknownFields());
  }
}
