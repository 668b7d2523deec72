/*
 * Gathers the two required ChangeLayoutCall fields and builds only when both are set, passing
 * along the unknown fields collected during decoding.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ChangeLayoutCallBuilder extends Message.Builder<ChangeLayoutCall, ChangeLayoutCallBuilder> {
  public ChangeLayoutParam param;

  public MoltenFfiInstanceMsg2 callback;

  @Override
  public ChangeLayoutCall build() {
    // A null in either field sends both names and values to ProtoFields.missingRequiredFields.
    if (param == null
        || callback == null) {
      ProtoFields.missingRequiredFields(param, "param",
      callback, "callback");
      // reached only if the call above returns
      throw null;
    }
    return new ChangeLayoutCall(param, callback, super.buildUnknownFields());
  }
}
