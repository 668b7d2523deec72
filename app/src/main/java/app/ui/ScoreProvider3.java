/*
 * Supplies a ScoreMarker through its single getScore method.
 */
package app.ui;

public interface ScoreProvider3 {
    ScoreMarker getScore();
}
