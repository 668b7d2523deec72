/*
 * A player control interface covering pause, mute, play state, playback mode and a subscriber-only
 * message check.
 */
package app.ui;

public interface PlayerController8 {
    void setPaused(boolean paused);
    
    Boolean isPlaying();
    
    int getPlaybackMode();
    
    void setCurrentPlayerMute(boolean muted);
    
    boolean checkSubOnly(String message);
}
