/*
 * Task update listener that ignores every status it receives.
 */
package app.ui;

public final class NoOpTaskUpdateListener implements TaskUpdateListener {
    
    @Override
    public void onUpdate(AvatarTaskStatus status) {
    }
}
