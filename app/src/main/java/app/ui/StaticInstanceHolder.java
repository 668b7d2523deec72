package app.ui;

public final class StaticInstanceHolder {
  /**
   * A single shared instance, created when this class loads.
   */
  public static final DesignManager instance = new DesignManager();
}
