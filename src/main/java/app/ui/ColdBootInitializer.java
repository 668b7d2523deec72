/*
 * initialize only references ColdBootState.INSTANCE, which loads that class if it is not yet
 * loaded.
 */
package app.ui;

import java.util.HashSet;

public final class ColdBootInitializer {
  public static final int defaultValue = 0;

  static {
    new HashSet<>();
    new HashSet<>();
  }

  public static void initialize() {
    ColdBootState.INSTANCE.getClass();
  }
}
