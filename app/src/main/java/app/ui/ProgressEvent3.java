/*
 * Immutable event pairing a key string with a long time; ProgressUpdateTask3 fills time with the
 * playback position.
 */
package app.ui;

public final class ProgressEvent3 {
    public final String key;
    public final long time;

    public ProgressEvent3(String key, long time) {
        this.key = key;
        this.time = time;
    }

}
