/*
 * Single-method callback type that FollowShortcut stores statically whenever attach is called.
 */
package app.ui;

public interface FollowShortcutCallback {
    void onTrigger();
}
