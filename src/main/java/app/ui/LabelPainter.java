/*
 * Draws a segment's label for a slot into a given rectangle on a canvas, using paint data supplied
 * through bindPaintData.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

public interface LabelPainter {
    void bindPaintData(TrackLabelPaintData trackLabelPaintData);

    void drawLabel(TrackSegment trackSegment, NLETrackSlot slot, RectF rectF, Canvas canvas, int i, long j);
}
