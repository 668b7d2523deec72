/*
 * Exposes one shared instance of a second memberless CountDownState3 subtype.
 */
package app.ui;

public final class ExpiredState extends CountDownState3 {
   public static final ExpiredState INSTANCE = new ExpiredState();
}
