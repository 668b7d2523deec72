/*
 * Getter contract for pop-card size, padding, scale and expanded or compact state.
 */
package app.ui;

public interface PopCardMetrics {

    int getHeight();
    int getWidth();

    int getInnerPadding();

    float getScale();

    boolean isExpanded();

    boolean isCompact();
}
