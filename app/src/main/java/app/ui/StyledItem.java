/*
 * Contract for a list item that exposes a span count and a style int.
 */
package app.ui;

public interface StyledItem {
    int getSpanCount();

    int getStyle();
}
