/*
 * Adds no members of its own; it only extends MessageLeftIconHost.
 */
package app.ui;

public interface ExtendedCardMarker extends MessageLeftIconHost {
}
