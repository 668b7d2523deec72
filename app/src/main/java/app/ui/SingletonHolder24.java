/*
 * Holds one shared instance, created at class initialization, in INSTANCE.
 */
package app.ui;

public final class SingletonHolder24 {
  public static final SingletonHolder24 INSTANCE = new SingletonHolder24();
}
