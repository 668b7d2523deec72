/*
 * Gives each of numColumns an equal width after subtracting the spacing between columns and a 40dp
 * margin.
 */
package app.ui;

import android.content.Context;

public final class ColumnWidthUtil {

    public static int columnWidth(int numColumns, Context context) {
        return (DpConverter.screenWidth(context) - ((numColumns - 1) * FindSimilarConstants.columnSpacing) - DimensionUtils.toPixelSize(DpConverter.dpToPx(40))) / numColumns;
    }
}
