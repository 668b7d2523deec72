/*
 * Mutable playback flags plus an optional expected id that callers compare against incoming ids.
 */
package app.ui;

public final class PlaybackState6 {
    public static boolean logEnabled;
    public boolean active;
    public boolean paused;
    public boolean ended;
    public Integer expectedId = null;
    public boolean enabled = true;
    public float playbackSpeed = 1.0f;

    public PlaybackState6() {
    }

    /**
     * True only when an expected id is set and differs: with expectedId 5, id 7 gives true, id 5
     * gives false, and null gives false.
     */
    public final boolean isMismatchedId(int id) {
        Integer integer = expectedId;
        return integer != null && integer.intValue() != id;
    }
}
