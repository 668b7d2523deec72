/*
 * Spaces a two-column grid with 12 between rows and 12 between columns, both passed through
 * DpConverter2.dpToPx. Rows after the first get a top offset. The first and last columns each get
 * half the column spacing on their inner side, mirrored for right-to-left layouts. Any error other
 * than cancellation is reported and swallowed.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.CancellationException;

import kotlin.Unit;

public final class GridSpacingDecoration extends ItemSpacingDecoration5 {
    public final int rowSpacing = 12;
    public final int columnSpacing = 12;
    public final int columnCount = 2;

    public GridSpacingDecoration() {
        super();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerState state) {
        try {
            // Guards the division and modulo below against a column count of zero.
            if (this.columnCount <= 0) {
                return;
            }
            
            int position = recyclerView.getChildAdapterPosition(view);
            
            if (this.rowSpacing > 0) {
                // Java division truncates: positions 0 and 1 are row 0 and keep their incoming
                // top, while position 2 starts row 1 and gets the row spacing.
                int rowIndex = position / this.columnCount;
                if (rowIndex > 0) {
                    outRect.top = DimensionUtils2.roundToInt(DpConverter2.dpToPx(this.rowSpacing));
                }
            }
            
            if (this.columnSpacing > 0) {
                int columnIndex = position % this.columnCount;
                
                // Half of 12 is 6, so in a left-to-right layout column 0 gets right 6 and column 1
                // gets left 6, giving a gap of 12 with both outer edges flush.
                if (columnIndex == 0) {
                    // Layout direction is re-read for each item here rather than cached.
                    boolean isRtl = ViewPaddingUtils.isRtl(AppContextHolder20.getContext());
                    if (isRtl) {
                        outRect.left = DimensionUtils2.roundToInt(DpConverter2.dpToPx(this.columnSpacing / 2));
                        outRect.right = 0;
                    } else {
                        outRect.left = 0;
                        outRect.right = DimensionUtils2.roundToInt(DpConverter2.dpToPx(this.columnSpacing / 2));
                    }
                } else if (columnIndex == this.columnCount - 1) {
                    boolean isRtl = ViewPaddingUtils.isRtl(AppContextHolder20.getContext());
                    if (isRtl) {
                        outRect.left = 0;
                        outRect.right = DimensionUtils2.roundToInt(DpConverter2.dpToPx(this.columnSpacing / 2));
                    } else {
                        outRect.left = DimensionUtils2.roundToInt(DpConverter2.dpToPx(this.columnSpacing / 2));
                        outRect.right = 0;
                    }
                } else {
                    // Columns strictly between the first and last, which exist only when
                    // columnCount is above 2, get half the spacing on both sides.
                    outRect.left = DimensionUtils2.roundToInt(DpConverter2.dpToPx(this.columnSpacing / 2));
                    
                    outRect.right = DimensionUtils2.roundToInt(DpConverter2.dpToPx(this.columnSpacing / 2));
                }
            }
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (CancellationException e) {
            // Cancellation passes through without being reported.
            throw e;
        } catch (Throwable throwable) {
            // Other errors are reported and end the call, leaving any offsets already written in
            // place.
            ErrorReporter19.report(throwable);
            Result2.constructor_impl(new ResultFailure(throwable));
            return;
        }
    }
}
