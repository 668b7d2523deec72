/*
 * Exposes one shared ChatPolicy instance; the class declares nothing beyond that singleton.
 */
package app.ui;

public final class EmptyGroupHandler implements ChatPolicy {
   public static final EmptyGroupHandler INSTANCE = new EmptyGroupHandler();
}
