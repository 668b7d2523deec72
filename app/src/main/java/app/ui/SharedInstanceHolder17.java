/*
 * Exposes one eagerly created, shared instance of an empty class.
 */
package app.ui;

public final class SharedInstanceHolder17 {
   public static final SharedInstanceHolder17 instance = new SharedInstanceHolder17();
}
