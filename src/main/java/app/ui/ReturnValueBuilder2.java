package app.ui;

import com.squareup.wire.Message;

/**
 * Builder for SyeRootFlowResponse, used by decode and by newBuilder; build refuses to construct a
 * response whose ret is null.
 */
public final class ReturnValueBuilder2 extends Message.Builder<SyeRootFlowResponse, ReturnValueBuilder2> {
  public SyeRootFlow ret;

  @Override
  public SyeRootFlowResponse build() {
    if (ret == null) {
      // throwMissing always throws for a missing required field
      RequiredFields.throwMissing(ret, "ret");
      throw null;
    }
    return new SyeRootFlowResponse(ret, super.buildUnknownFields());
  }
}
