/*
 * Declares callbacks a player UI implements to show or hide controls and loading, and to apply
 * speed, duration, volume and brightness.
 */
package app.ui;

public interface PlayerControls {
    void showControls();
        void hidePlayButton();
        void hideControls();
    void setSpeedAndDuration(float speed, int duration);
        void setVolume(float volume);
        void setBrightness(float brightness);

        void resetControls();
        
    void hideLoading();
}
