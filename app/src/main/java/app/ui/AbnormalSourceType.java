/*
 * Maps each source kind to a distinct power-of-two code (1, 2 or 4), which BlackoutTracker records
 * as the blackout type.
 */
package app.ui;

public enum AbnormalSourceType {
    kCamera,
    kEffect,
    kRemote;

    public int toValue() {
        switch (this) {
            case kCamera:
                return 1;
            case kEffect:
                return 2;
            case kRemote:
                return 4;
            default:
                return -1;
        }
    }
}
