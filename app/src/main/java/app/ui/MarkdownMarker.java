/*
 * An empty interface, so implementing it adds no required methods.
 */
package app.ui;

public interface MarkdownMarker {
}
