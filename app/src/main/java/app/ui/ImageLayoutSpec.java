/*
 * Describes an image layout. Three builders make an IconDrawableBuilder: one from columns,
 * spacing, margin and height, one from an aspect ratio, and one from a width and height. The
 * getters read the values back, and margin, spacing and decoration depend on night mode.
 */
package app.ui;

public interface ImageLayoutSpec {
    IconDrawableBuilder buildLayoutSpec(Integer columnCount, Integer spacing,
                                        Integer margin, Integer height, boolean isNightMode);

    IconDrawableBuilder buildRatioSpec(Integer ratioX, Integer ratioY, boolean isNightMode);

    IconDrawableBuilder buildSizeSpec(Integer width, Integer height);

    Integer getColumnCount();

    CompositionKey getDecoration(boolean isNightMode);

    int getHeight();

    int getMargin(boolean isNightMode);

    int getSpacing(boolean isNightMode);

    int getWidth();
}
