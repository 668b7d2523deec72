/*
 * Draws each visible list item's one-based adapter position as a number beside the list, centered
 * vertically on the item. The paint, baseline offset and x position are fixed in the constructor.
 * onDraw walks the attached children and skips any that have no adapter position.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.color.ColorProtector;

public final class ItemNumberDecoration extends ItemSpacingDecoration5 {
    public final float baselineOffset;
    public final Paint paint;
    public final float numberX;

    public ItemNumberDecoration() {
        Paint textPaint = new Paint();
        textPaint.setColor(ColorProtector.parseColor("#99FFFFFF"));
        TextStyleHelper.applyTextStyle(
            DisplayUtils3.getHostContext(),
            textPaint,
            6,
            400
        );
        textPaint.setTextAlign(Paint.Align.CENTER);
        this.paint = textPaint;

        // Adding this to a center y gives a baseline that centers the font's top-to-bottom box.
        // For example, top -20 and bottom 6 give 13 - 6 = 7.
        this.baselineOffset = (paint.getFontMetrics().bottom - paint.getFontMetrics().top)
            / 2 - paint.getFontMetrics().bottom;

        // In right-to-left layouts the number sits dpToPx(20) from the right screen edge,
        // otherwise that far from the left. Align.CENTER centers the text on this x.
        this.numberX = DisplayUtils3.isRtl()
            ? (float) DisplayUtils3.getScreenWidth() - (int) DisplayUtils3.dpToPx(20f)
            : (int) DisplayUtils3.dpToPx(20f);
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        int childCount = recyclerView.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = recyclerView.getChildAt(i);
            int position = recyclerView.getChildAdapterPosition(child);

            // -1 is RecyclerView.NO_POSITION; children with it get no number.
            if (position != -1) {
                String numberText = String.valueOf(position + 1);
                float y = baselineOffset + (float)(child.getTop() + child.getBottom()) / 2f;
                canvas.drawText(numberText, numberX, y, paint);
            }
        }
    }
}
