/*
 * Layout contract for the edit preview host; SurfaceOffsetCalculator calls layoutPreview and then
 * reads getBottomBarHeight and getCanvasTop to place the preview.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

public interface EditLayoutHost {
    FrameLayout.LayoutParams createLayoutParams(int width, int height);

    int getCanvasTop();

    int getBaseOffset();

    int getBottomBarHeight();

    int getFixedOffset();

    boolean isFullScreen();

    void layoutPreview(int width, int height, View view);

    void setPreviewPadding(int padding);
}
