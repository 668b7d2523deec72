package app.ui;

public final class PermissionUnknown extends PermissionState3 {
    /**
     * Shared singleton with no fields, so one instance serves every use.
     */
    public static final PermissionUnknown INSTANCE = new PermissionUnknown();
}
