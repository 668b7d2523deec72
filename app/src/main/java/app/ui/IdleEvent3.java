/*
 * Singleton effect that the view model's inviteTypeFlow is set back to after a finished or
 * cancelled invite.
 */
package app.ui;

public final class IdleEvent3 extends InviteEffect {
    public static final IdleEvent3 INSTANCE = new IdleEvent3();
}
