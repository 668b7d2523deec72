/*
 * Two-argument Kotlin function whose every call discards both inputs and returns a new
 * DestroyChannelResult created with null.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.DestroyChannelResult;

import kotlin.jvm.functions.Function2;

public final class DestroyChannelResultFactory extends LambdaBase implements Function2 {
  public DestroyChannelResultFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return new DestroyChannelResult(null);
  }
}
