/*
 * Stateless SealedResult case, shared through the single INSTANCE and compared by identity.
 */
package app.ui;

public final class CancelledResult2 extends SealedResult {

   public static final CancelledResult2 INSTANCE = new CancelledResult2();
}
