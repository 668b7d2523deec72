/*
 * Declares a final class that implements Marker4 and adds no members.
 */
package app.ui;

public final class EmptyMusicCallback implements Marker4 {
}
