/*
 * Mutable holder for one boolean, false until set, that callers can share and change in place.
 */
package app.ui;

public final class EnabledFlag {
  public boolean enabled;
}
