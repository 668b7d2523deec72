/*
 * Second KitEventListener variant, also passing null to its base constructor.
 */
package app.ui;

/** @noinspection all*/
public final class EmptyStateSourceB extends KitEventListener {
  public EmptyStateSourceB() {
    super(null);
  }
}
