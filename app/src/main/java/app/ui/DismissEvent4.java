/*
 * Stateless singleton invite effect, shared through INSTANCE so no new instances are needed.
 */
package app.ui;

public final class DismissEvent4 extends InviteEffect {
    public static final DismissEvent4 INSTANCE = new DismissEvent4();
}
