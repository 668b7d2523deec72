/*
 * Empty final class with no members, state or behavior.
 */
package app.ui;

public final class StripPreviewMarker {
}
