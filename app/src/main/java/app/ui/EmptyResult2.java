/*
 * Stateless SealedResult case, exposed as the shared INSTANCE and compared by identity.
 */
package app.ui;

public final class EmptyResult2 extends SealedResult {

   public static final EmptyResult2 INSTANCE = new EmptyResult2();
}
