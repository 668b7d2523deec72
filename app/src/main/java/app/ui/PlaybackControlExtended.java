/*
 * Extends PlaybackControl without adding any methods of its own.
 */
package app.ui;

public interface PlaybackControlExtended extends PlaybackControl {
}
