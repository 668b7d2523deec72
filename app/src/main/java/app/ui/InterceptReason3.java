/*
 * Marker type shared by results that reject a media item.
 */
package app.ui;

public interface InterceptReason3 extends InterceptResultBase, InterceptOutcome<InterceptReason3> {
}
