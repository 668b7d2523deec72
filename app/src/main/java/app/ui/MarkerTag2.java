/*
 * Member-less interface that FlagMarkerA, FlagMarkerB and NoOpMarker3 implement as a tag.
 */
package app.ui;

public interface MarkerTag2 {
}
