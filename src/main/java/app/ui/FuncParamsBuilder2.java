/*
 * Mutable builder for FuncParams2. build cannot fail, because the only field is optional and may
 * stay null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class FuncParamsBuilder2 extends Message.Builder<FuncParams2, FuncParamsBuilder2> {
  public String message;

  public FuncParamsBuilder2() {
  }

  @Override
  public FuncParams2 build() {
    return new FuncParams2(message, super.buildUnknownFields());
  }
}
