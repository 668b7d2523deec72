/*
 * Returns the DialogLauncher registered in the service registry.
 */
package app.ui;

public final class DialogLauncherAccessorKt {
    public static final DialogLauncher getService() {
        return ServiceLookupKt.getService(DialogLauncher.class);
    }
}
