/*
 * Player operations for size, start and stop, mute, looping and duration; PlayerControlRegistry
 * hands them out per owner.
 */
package app.ui;

public interface PlayerControl8 {

    int getWidth();

    void start();

    int getHeight();

    void setMuted(boolean muted);

    void setLooping(boolean isLoop);

    long getDuration();

    void stop();
}
