/*
 * KitEventListener variant that passes null to its base constructor.
 */
package app.ui;

/** @noinspection all*/
public final class EmptyStateSource extends KitEventListener {
  public EmptyStateSource() {
    super(null);
  }
}
