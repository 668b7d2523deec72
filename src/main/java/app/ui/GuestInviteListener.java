/*
 * Receives two guest events, a direct invite and an invite guide, each as an info object.
 */
package app.ui;

public interface GuestInviteListener {
    public abstract void onGuestInvite(GuestInviteInfo info);

    public abstract void onGuestInviteGuide(GuestInviteGuideInfo info);
}
