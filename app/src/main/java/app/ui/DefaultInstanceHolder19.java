/*
 * Holds one shared, eagerly created instance in a static field; the class has no state.
 */
package app.ui;

public final class DefaultInstanceHolder19 {
  public static final DefaultInstanceHolder19 INSTANCE = new DefaultInstanceHolder19();
}
