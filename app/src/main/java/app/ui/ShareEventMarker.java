/*
 * Empty marker interface; NoOpShareEventMarker implements it and adds nothing.
 */
package app.ui;

public interface ShareEventMarker {
}
