/*
 * Looks up the instance registered under LINK_MIC_APP_BUNDLE_UTIL and casts it to
 * InviteStateListener2.
 */
package app.ui;

public final class LinkMicBundleLocator {
    public static InviteStateListener2 getBundleUtil() {
        return (InviteStateListener2)ScopedInjector.INSTANCE.getInstance("LINK_MIC_APP_BUNDLE_UTIL");
    }
}
