/*
 * Contract for showing a dialog on a host activity, given share parameters and a callback.
 */
package app.ui;

public interface DialogLauncher2 {
    void show(HostActivity activity, ShareParam sourceKey, DialogCallback callback);
}
