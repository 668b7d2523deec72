/*
 * Returns what TraceFactory.newTrace gives for the name MultiHostGuestUserManager with the single
 * tag host_with_guest.
 */
package app.ui;

public final class GuestManagerProvider {
    public static LinkMicSessionApi getManager() {
        String[] tags = {"host_with_guest"};
        return TraceFactory.newTrace("MultiHostGuestUserManager", tags);
    }
}
