/*
 * Defines an item animator whose constructor turns off the inherited supportsChange flag.
 */
package app.ui;

public final class LiveAvatarDefaults extends BaseItemAnimator {
    public LiveAvatarDefaults() {
        this.supportsChange = false;
    }
}
