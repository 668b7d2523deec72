/*
 * Holds a single LiveThemeManager, created once when this class initializes.
 */
package app.ui;

public final class StaticInstanceHolder {
  public static final LiveThemeManager instance = new LiveThemeManager();
}
