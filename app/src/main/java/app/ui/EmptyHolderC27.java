/*
 * Final class with no state that exposes one shared instance through INSTANCE.
 */
package app.ui;

public final class EmptyHolderC27 {
   public static final EmptyHolderC27 INSTANCE = new EmptyHolderC27();
}
