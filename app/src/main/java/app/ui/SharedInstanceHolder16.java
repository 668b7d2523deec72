/*
 * Holds one shared instance of an otherwise empty class in INSTANCE.
 */
package app.ui;

public final class SharedInstanceHolder16 {
   public static final SharedInstanceHolder16 INSTANCE = new SharedInstanceHolder16();

}
