/*
 * Applies content styling through a single bindContent call that takes a BubbleStyle2.
 */
package app.ui;

public interface ContentBinder {
    void bindContent(BubbleStyle2 bubbleStyle2);
}
