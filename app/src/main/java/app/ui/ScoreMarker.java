/*
 * Empty marker type, returned by ScoreProvider3.getScore.
 */
package app.ui;

public interface ScoreMarker {
}
