/*
 * Exposes one eagerly created shared instance through the static INSTANCE field.
 */
package app.ui;

public final class SharedInstanceHolder4 {
  public static final SharedInstanceHolder4 INSTANCE =
      new SharedInstanceHolder4();
}
