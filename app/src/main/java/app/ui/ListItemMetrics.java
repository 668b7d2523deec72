/*
 * Base for list item layout values: subclasses must supply a non-null label, while the insets,
 * corner radius, elevation and alpha default to zero unless overridden.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;

public abstract class ListItemMetrics {
    @NotNull
    public abstract String getLabel();

    public float getTopInset() { return 0.0F; }

    public float getBottomInset() { return 0.0F; }

    public float getStartInset() { return 0.0F; }

    public float getEndInset() { return 0.0F; }

    public float getCornerRadius() { return 0.0F; }

    public float getElevation() { return 0.0F; }

    public float getAlpha() { return 0.0F; }
}
