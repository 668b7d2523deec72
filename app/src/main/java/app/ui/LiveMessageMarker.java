/*
 * Empty marker interface with no members, so it adds no behaviour to any type that implements it.
 */
package app.ui;

public interface LiveMessageMarker {
}
