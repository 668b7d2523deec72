/*
 * Reports visibility changes and collaborative-status changes with a nullable floating flag.
 */
package app.ui;

public interface PlaybookStateListener {
    void onVisibilityChanged(boolean visible);

    void onStatusChanged(boolean isCollaborative, Boolean showFloating);
}
