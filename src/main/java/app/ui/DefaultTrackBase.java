/*
 * Final TrackBase subclass adding no members; all behaviour is inherited.
 */
package app.ui;

public final class DefaultTrackBase extends TrackBase {
}
