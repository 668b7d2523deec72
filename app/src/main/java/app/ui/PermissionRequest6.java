/*
 * Pending permission request holding its listener and request code, where -1 means unset.
 */
package app.ui;

public final class PermissionRequest6 {

    public PermissionGrantListener3 listener;

    public int requestCode = -1;
}
