/*
 * Two-argument Kotlin function that ignores both inputs and returns a new ChangeMaxPositionResult
 * built with null each time it runs.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.ChangeMaxPositionResult;

import kotlin.jvm.functions.Function2;

public final class ChangeMaxPositionResultFactory extends LambdaBase implements Function2 {
  public ChangeMaxPositionResultFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return new ChangeMaxPositionResult(null);
  }
}
