/*
 * Interface for registering the observer to notify on profile touch-down.
 */
package app.ui;

public interface ProfileTouchSource {
    void setProfileTouchDownObserver(TouchDownObserver touchDownObserver);
}
