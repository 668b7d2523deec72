/*
 * Version provider that returns one fixed, hard-coded live core version string.
 */
package app.ui;

public final class LiveCoreVersion implements LiveCoreVersionProvider {
    @Override // app.ui.LiveCoreVersionProvider
    public final String getLiveCoreVersion() {
        return "7.16.0.70600";
    }
}
