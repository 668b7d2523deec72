/*
 * Component contract to read, set together and reset a duration and an aspect ratio string.
 */
package app.ui;

public interface AigcDurationView extends ComponentMarker {
    String getAspectRatio();

    int getDuration();

    void resetState();

    void updateDurationAndRatio(int duration, String aspectRatio);
}
