/*
 * Returns the ConfigService registered in the service registry.
 */
package app.ui;

public final class ConfigServiceAccessorKt {
    public static final ConfigService getService() {
        return ServiceLookupKt.getService(ConfigService.class);
    }
}
