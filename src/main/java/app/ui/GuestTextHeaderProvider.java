/*
 * Fetches the GUEST_TEXT_HEADER entry from the scoped injector and returns it as a
 * SeiDataListener, or null when the entry is absent or of another type.
 */
package app.ui;

public final class GuestTextHeaderProvider {
    public static SeiDataListener getGuestTextHeader() {
        Object obj = ScopedInjector.instance.get("GUEST_TEXT_HEADER");
        if (obj instanceof SeiDataListener) {
            return (SeiDataListener) obj;
        }
        return null;
    }
}
