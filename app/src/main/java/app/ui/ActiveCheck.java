/*
 * Single-method contract reporting whether something is currently active.
 */
package app.ui;

public interface ActiveCheck {
  boolean isActive();
}
