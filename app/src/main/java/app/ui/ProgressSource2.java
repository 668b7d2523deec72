package app.ui;

/**
 * Read-only contract exposing progress both as a float ratio and an int.
 */
public interface ProgressSource2 {

    float getRatio();

    int getProgress();
}
