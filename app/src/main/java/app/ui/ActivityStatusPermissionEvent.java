/*
 * Supplies a shared scene value with platform "internal" and scene "activity_status_permission"
 * through INSTANCE.
 */
package app.ui;

public final class ActivityStatusPermissionEvent extends InlineDmScene {
    public static final ActivityStatusPermissionEvent INSTANCE = new ActivityStatusPermissionEvent();

    public ActivityStatusPermissionEvent() {
        super("internal", "activity_status_permission");
    }
}
