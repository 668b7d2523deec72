/*
 * Class initialisation creates the single controller, so the service lookup runs the first time
 * this class is initialised.
 */
package app.ui;

public final class LocalTestHolder {
  public static final LocalTestHolder INSTANCE;
  public static final LocalTestController CONTROLLER;

  static {
    INSTANCE = new LocalTestHolder();
    CONTROLLER = new LocalTestController();
  }
}
