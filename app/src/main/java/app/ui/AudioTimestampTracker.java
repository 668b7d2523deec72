/*
 * Holds the running total of captured audio frames, which the capture loop adds to after each
 * read.
 */
package app.ui;

public final class AudioTimestampTracker {
    public static final String TAG = AudioTimestampTracker.class.getSimpleName();
    public long frameCount;


}
