/*
 * Copies a builder's three fields into finals once, at construction, so later builder edits do not
 * reach it; endpoint is stored as name.
 */
package app.ui;

public final class AppLogConfigSnapshot {
    public static final int DEFAULT_MODE = 0;

    public final String name;
    public final boolean enabled;
    public final int timeout;

    public AppLogConfigSnapshot(AppLogConfigBuilder builder) {
        this.name = builder.endpoint;
        this.enabled = builder.enabled;
        this.timeout = builder.timeout;
    }
}
