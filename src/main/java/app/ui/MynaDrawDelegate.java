package app.ui;

import android.graphics.Canvas;
import android.view.View;

/**
 * Lets a view take over drawing, drawing order and child management of its Myna children.
 */
public interface MynaDrawDelegate {
    public void invalidateDrawOrder();
    public void resetDrawOrder();
    public boolean drawCustom(Canvas canvas);
    /**
     * Mirrors ViewGroup.getChildDrawingOrder and returns the child index to draw at
     * drawingPosition.
     */
    public int getChildDrawingOrder(int childCount, int drawingPosition);
    public void bindChild(MynaView<?> viewManager,int index);
    public void addChildView(int index, View view);

    void removeView(View child);
}
