/*
 * Paints three fixed rectangles in translucent red, then four rectangles from a list, each in
 * translucent blue when its flag is selected and translucent green otherwise. Every input is final
 * and set in the constructor, so each draw repaints the same picture. The list is read at indices
 * 0 to 3 through ListProtector.get, so it needs at least four entries for all four rectangles to
 * draw.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class RectOverlayView extends View {
    /**
     * Index 0 is top, 1 right, 2 left-up and 3 left; entries past index 3 are never drawn.
     */
    public final List<Rect> rects;
    public final boolean topSelected;
    public final boolean rightSelected;
    public final boolean leftUpSelected;
    public final boolean leftSelected;
    public final Rect fixedRect1;
    public final Rect fixedRect2;
    public final Rect fixedRect3;

    public RectOverlayView(Context context, List<Rect> rectsList, boolean topSelected, boolean rightSelected,
            boolean leftUpSelected, boolean leftSelected, Rect rect1, Rect rect2, Rect rect3) {
        super(context);
        this.rects = rectsList;
        this.topSelected = topSelected;
        this.rightSelected = rightSelected;
        this.leftUpSelected = leftUpSelected;
        this.leftSelected = leftSelected;
        this.fixedRect1 = rect1;
        this.fixedRect2 = rect2;
        this.fixedRect3 = rect3;
    }

    /**
     * The getters index into the list passed to the constructor, so changes the caller later makes
     * to that list show up on the next draw.
     */
    private final Rect getRectTop() {
        return ListProtector.get(this.rects, 0);
    }

    private final void setRectTop(Rect rect) {
    }

    private final Rect getRectRight() {
        return ListProtector.get(this.rects, 1);
    }

    private final void setRectRight(Rect rect) {
    }

    private final Rect getRectLeftUp() {
        return ListProtector.get(this.rects, 2);
    }

    private final void setRectLeftUp(Rect rect) {
    }

    private final Rect getRectLeft() {
        return ListProtector.get(this.rects, 3);
    }

    private final void setRectLeft(Rect rect) {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Create paint for selected areas (blue)
        Paint selectedPaint = new Paint();
        selectedPaint.setColor(0xFF0000FF); // Blue
        // This alpha is shared by every selected rectangle. When leftSelected is true, all
        // selected rectangles draw at 240; when it is false, they draw at 128, the same alpha as
        // the green ones.
        selectedPaint.setAlpha(this.leftSelected ? 240 : 128);

        // Create paint for unselected areas (green)
        Paint unselectedPaint = new Paint();
        unselectedPaint.setColor(0xFF00FF00); // Green
        unselectedPaint.setAlpha(128); // 50% transparency

        // Create paint for fixed red rectangles
        Paint fixedPaint = new Paint();
        fixedPaint.setColor(0xFFFF0000); // Red
        fixedPaint.setAlpha(128); // 50% transparency

        // Draw fixed red rectangles (rect1, rect2, rect3)
        canvas.drawRect(this.fixedRect1, fixedPaint);
        canvas.drawRect(this.fixedRect2, fixedPaint);
        canvas.drawRect(this.fixedRect3, fixedPaint);

        // Draw four rectangles with colors based on selection state
        // Top rectangle (rects[0])
        canvas.drawRect(this.getRectTop(), this.topSelected ? selectedPaint : unselectedPaint);

        // Right rectangle (rects[1])
        canvas.drawRect(this.getRectRight(), this.rightSelected ? selectedPaint : unselectedPaint);

        // Left-Up rectangle (rects[2])
        canvas.drawRect(this.getRectLeftUp(), this.leftUpSelected ? selectedPaint : unselectedPaint);

        // Left rectangle (rects[3])
        Paint leftPaint = this.leftSelected ? selectedPaint : unselectedPaint;
        canvas.drawRect(this.getRectLeft(), leftPaint);
    }
}
