/*
 * Holds the single runnable value until build, which rejects a null value.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class RunnableParamsBuilder extends Message.Builder<RunnableParams, RunnableParamsBuilder> {
  public Long runnable;

  public RunnableParamsBuilder() {
  }

  @Override
  public RunnableParams build() {
    Long value = runnable;
    if (value == null) {
      // Throws an IllegalStateException that names runnable, for example when a decoded message
      // had no tag 1.
      Internal.missingRequiredFields(value, "runnable");
      throw null;
    }
    return new RunnableParams(runnable, super.buildUnknownFields());
  }
}
