/*
 * A zero-argument lambda that returns the shared page reporter from PerfModules.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ReporterProvider extends LambdaBase implements Function0 {
  public ReporterProvider() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return PerfModules.pageReporter;
  }
}
