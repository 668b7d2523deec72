/*
 * A zero-argument lambda that returns the shared PerfEntranceReporter from PerfModules.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PerfModulesProvider extends LambdaBase implements Function0 {
  public PerfModulesProvider() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return PerfModules.reporter;
  }
}
