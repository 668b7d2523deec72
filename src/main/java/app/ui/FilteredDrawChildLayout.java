/*
 * Frame layout that draws a child only when ChildVisibilityChecker.shouldDraw accepts it.
 * Otherwise the child is drawn as in the base layout.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class FilteredDrawChildLayout extends BaseFrameLayout2 implements DrawChildFilter  {
    public FilteredDrawChildLayout(Context context, AttributeSet attr) {
        // Delegates with zero for both style arguments.
        this(context, attr, 0,  0);
    }

    public FilteredDrawChildLayout(Context context, AttributeSet attr, int defStyleAttr, int defStyle) {
        super(context, attr, defStyleAttr, defStyle);
    }

    @Override
    public final boolean drawChild(Canvas canvas, View child, long drawingTime) {
        DrawChildFilter.Companion.getClass();
        // Short-circuits. When shouldDraw returns false, super.drawChild is never called and false
        // is returned, so that child is not drawn in this pass.
        return ChildVisibilityChecker.shouldDraw(child) && super.drawChild(canvas, child, drawingTime);
    }

}
