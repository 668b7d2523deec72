/*
 * Holds the optimize_downgrade_publish_service_impl long setting, read once at class
 * initialization.
 */
package app.ui;

public final class PublishServiceImplConfig {
    public static final long value = SettingsManager2.getPrimaryProvider().getLong(
            "optimize_downgrade_publish_service_impl", 31744, 2, 5000L, true);
}
