/*
 * Empty class that only carries the MarkdownMarker and LiveMessageMarker types and has no members.
 */
package app.ui;

public final class EmptyCardImpl implements MarkdownMarker, LiveMessageMarker {
}
