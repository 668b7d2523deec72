/*
 * Smooth scroller for a caption HighLightLayoutManager: direction comes from that manager, the
 * target's start goes to the box start with an extra 52-unit shift unless the layout is reversed,
 * and speed scales baseSpeed by density.
 */
package app.ui;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import com.ss.android.ugc.aweme.shortvideo.subtitle.EditCaptionScene;

public final class HighlightCaptionScroller extends SmoothScrollerBase {
    public final EditCaptionScene.HighLightLayoutManager layoutManager;
    /**
     * Mutable and read on each speed calculation; 25 at 400 dpi gives 0.0625 per pixel.
     */
    public float baseSpeed = 25.0f;

    public HighlightCaptionScroller(EditCaptionScene.HighLightLayoutManager highLightLayoutManager, Context context) {
        super(context);
        this.layoutManager = highLightLayoutManager;
    }

    @Override
    public final PointF computeScrollVectorForPosition(int targetPosition) {
        return this.layoutManager.computeScrollVectorForPosition(targetPosition);
    }

    @Override
    public final int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // Reversed: a box at 0 and a view at 300 give -300. Otherwise the converted 52 is added,
        // so with 104 px the result is -196.
        if (this.layoutManager.reverseLayout) {
            return boxStart - viewStart;
        }
        return (boxStart - viewStart) + ((int) ScreenUtils10.dpToPx(52.0f, this.layoutManager.context));
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        ToolsLog.debug(LogTag2.CAPTION, StringBuilderUtils.toStringSafe(StringBuilderUtils.newBuilder().append("InlineCaptionFragment -> calculateSpeedPerPixel ").append(this.baseSpeed)));
        return this.baseSpeed / ((float) displayMetrics.densityDpi);
    }

    @Override
    public final int getVerticalSnapPreference() {
        return -1;
    }
}
