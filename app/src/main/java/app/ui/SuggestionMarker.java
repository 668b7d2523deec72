/*
 * Declares an interface with no methods, so implementing it adds only a type tag.
 */
package app.ui;

public interface SuggestionMarker {
}
