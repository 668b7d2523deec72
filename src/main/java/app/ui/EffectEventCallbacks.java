/*
 * Contract for an effect's loop, readiness and timing queries, event reporting against an avatar
 * view, and setup.
 */
package app.ui;

public interface EffectEventCallbacks {
    boolean isLooping();

    boolean isReady();

    int getLoopCount();

    long getStartTime();

    long getDuration();

    void reportEvent(final AvatarView6 avatarView, final String action, final String tag);

    void setup(final SearchTreeEntry searchTreeEntry, final boolean primary, final boolean secondary);
}
