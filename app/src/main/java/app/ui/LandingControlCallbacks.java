/*
 * Events raised by landing-page video controls, two of them carrying a float value.
 */
package app.ui;

public interface LandingControlCallbacks {
    void onMaskShown();

    void onMuteToggle();

    void onPlayToggle();

    void onReady();

    void onResume();

    void onSeek(float f);

    void onTimeUpdate(float f);
}
