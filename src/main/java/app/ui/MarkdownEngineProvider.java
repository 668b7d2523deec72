/*
 * Supplies a MarkDownInfo style and the MarkdownSpanRenderer that draws markdown spans.
 */
package app.ui;

public interface MarkdownEngineProvider {
    MarkDownInfo getMarkdownInfo();

    MarkdownSpanRenderer getRenderer();
}
