/*
 * GuestUserManager that also hands out the current GuestList through getSession.
 */
package app.ui;

public interface LinkSessionProvider extends GuestUserManager {
    GuestList getSession();
}
