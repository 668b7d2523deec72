/*
 * Callback receiving the ActionGuard that is being released.
 */
package app.ui;

public interface ActionGuardListener {
    void onRelease(ActionGuard actionGuard);
}
