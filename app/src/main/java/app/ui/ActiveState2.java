/*
 * Exposes one shared instance of a CountDownState3 subtype that has no members of its own.
 */
package app.ui;

public final class ActiveState2 extends CountDownState3 {
   public static final ActiveState2 INSTANCE = new ActiveState2();
}
