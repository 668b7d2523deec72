/*
 * Holds one shared entrance reporter and one shared page reporter as static instances.
 */
package app.ui;

public final class PerfModules {
  public static final PerfEntranceReporter reporter = new PerfEntranceReporter();
  public static final PagePerfReporter pageReporter = new PagePerfReporter();
}
