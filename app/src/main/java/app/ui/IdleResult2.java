/*
 * Stateless SealedResult case, exposed as the shared INSTANCE and compared by identity.
 */
package app.ui;

public final class IdleResult2 extends SealedResult {

   public static final IdleResult2 INSTANCE = new IdleResult2();
}
