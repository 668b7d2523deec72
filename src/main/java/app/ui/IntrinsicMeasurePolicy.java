/*
 * Declares the intrinsic size queries a layout can answer, each returning an int. Minimum width
 * and maximum height take only a density, while minimum height and maximum width also take a
 * layout direction.
 */
package app.ui;

public interface IntrinsicMeasurePolicy {

    int STABILITY = 0;

    int minIntrinsicWidth(PointerDensityScope density);

    int minIntrinsicHeight(PointerDensityScope density, LayoutDirection layoutDirection);

    int maxIntrinsicWidth(PointerDensityScope density, LayoutDirection layoutDirection);

    int maxIntrinsicHeight(PointerDensityScope density);

}
