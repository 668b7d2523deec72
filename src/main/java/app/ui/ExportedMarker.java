/*
 * Marker implementation of MarkerType with no members, tagged with the strategy annotation.
 */
package app.ui;

@StrategyMarker
public final class ExportedMarker implements MarkerType {
}
