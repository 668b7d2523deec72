/*
 * Getter-only contract; implementations report padding, margins, elevation, corner radius, size,
 * alpha, title color, and the rounded and visible flags.
 */
package app.ui;

/**
 * Style / layout properties of a rendered pop-card.
 */
public interface PopCardStyle {

    int getPaddingTop();
    int getPaddingBottom();
    int getElevation();
    int getCornerRadius();

    int getHeight();
    int getWidth();

    float getAlpha();

    int      getTitleColor();

    int getMarginStart();
    int getMarginEnd();

    boolean isRounded();

    boolean isVisible();
}
