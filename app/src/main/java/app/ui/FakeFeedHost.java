/*
 * Contract for a view provider that exposes its content view, toggles three fake feed overlays,
 * resets its layout, and maps points, rectangles and scales between coordinate spaces.
 */
package app.ui;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

public interface FakeFeedHost {
    
    int countPoints(PointF[] points, boolean z, boolean z2);

    View getContentView();

    PointF interpolatePoint(PointF[] points, float f, float f2);

    float mapScale(float scale);

    RectF mapRect(RectF rect);

    void resetLayout();

    void setEnableABRollFakeFeedView(boolean enabled);

    void setEnableFakeFeedView(boolean enabled);

    void setEnableStoryFakeFeedView(boolean enabled);
}
