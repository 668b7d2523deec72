/*
 * Version provider that returns an empty version string; INSTANCE offers one shared, stateless
 * copy.
 */
package app.ui;

public final class EmptyLiveCoreVersion implements LiveCoreVersionProvider {
    @Override // app.ui.LiveCoreVersionProvider
    public final String getLiveCoreVersion() {
        return "";
    }

    public static final EmptyLiveCoreVersion INSTANCE = new EmptyLiveCoreVersion();
}
