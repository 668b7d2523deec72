/*
 * Memberless final class exposing one shared instance through its INSTANCE field.
 */
package app.ui;

public final class SingletonHolder26 {
  public static final SingletonHolder26 INSTANCE = new SingletonHolder26();
}
