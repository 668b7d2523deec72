/*
 * Builds the standard CellUIConfig from fixed dp sizes: 52 dp container height, 24 dp start and
 * end padding, a 20 dp icon view, an 8 dp icon right margin and a 16 dp cell margin.
 */
package app.ui;

public final class CellUIConfigFactory {
    public static CellUIConfig create() {
        int containerHeight = DimensionUtils2.dimenToPx(DpConverter2.dpToDimen(52));
        int containerPaddingStartEnd = DimensionUtils2.dimenToPx(DpConverter2.dpToDimen(24));
        int iconWidth = DimensionUtils2.dimenToPx(DpConverter2.dpToDimen(20));
        int iconHeight = DimensionUtils2.dimenToPx(DpConverter2.dpToDimen(20));
        int margin = DimensionUtils2.dimenToPx(DpConverter2.dpToDimen(8));
        int cellMargin = DimensionUtils2.dimenToPx(DpConverter2.dpToDimen(16));
        // Arguments are positional, with the icon view height before its width; both are 20 dp, so
        // their order has no effect today.
        return new CellUIConfig(
                containerHeight,
                containerPaddingStartEnd,
                iconHeight,
                iconWidth,
                margin,
                cellMargin
        );
    }
}
