/*
 * A selectable view that also exposes its markdown content and the width used for it.
 */
package app.ui;

public interface MarkdownSelectable extends SelectableView {
    MarkdownContent getMarkdownContent();

    int getMarkdownWidth();
}
