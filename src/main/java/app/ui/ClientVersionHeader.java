/*
 * Header entry named webcast_client_version. Its value is the app's package versionName, read
 * through the registry's context and cached after the first success.
 */
package app.ui;

public final class ClientVersionHeader extends HeaderEntry {

    public final HeaderRegistry registry;
    public String cachedVersion;

    public ClientVersionHeader(HeaderRegistry headerRegistry) {
        this.registry = headerRegistry;
        headerName = "webcast_client_version";
    }

    @Override
    public final String getValue() {
        try {
            // The cache fills only on success, so after an exception an empty string is returned
            // and the lookup runs again on the next call. A null versionName is cached as the text
            // "null".
            if (this.cachedVersion == null) {
                this.cachedVersion = String.valueOf(ViewUtils5.getPackageInfo(this.registry.appContext.getPackageManager(), this.registry.appContext.getPackageName(), 0).versionName);
            }
            return this.cachedVersion;
        } catch (Exception e) {
            return "";
        }
    }
}
