/*
 * Eagerly built singleton with no state or behaviour, reached through INSTANCE.
 */
package app.ui;

public final class NoOpSingleton {
  public static final NoOpSingleton INSTANCE;

  static {
    INSTANCE = new NoOpSingleton();
  }
}
