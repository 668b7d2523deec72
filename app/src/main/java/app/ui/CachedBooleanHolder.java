/*
 * Shared mutable Boolean slot; it starts null and stays null until a caller assigns it.
 */
package app.ui;

public final class CachedBooleanHolder {
  public static Boolean cachedFlag = null;
}
