/*
 * Strokes one closed quadrilateral for each array in the points list, reusing one Path and a
 * 10-pixel stroke paint whose color comes from a theme attribute.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class PointsView extends View {
    public List<float[]> points;
    public final Paint paint;
    public final Path path;


    public final List<float[]> getPoints() {
        return points;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<float[]> points = getPoints();
        if (points != null) {
            // Null entries are skipped; each array needs at least eight floats, read as four x,y
            // corners.
            for (float[] fs : points) {
                if (fs != null) {
                    path.reset();
                    path.moveTo(fs[0], fs[1]);
                    path.lineTo(fs[2], fs[3]);
                    // Corners are joined 0-1, 2-3, 6-7, 4-5, so {0,0, 10,0, 0,10, 10,10} traces
                    // (0,0), (10,0), (10,10), (0,10) around the edge instead of crossing.
                    path.lineTo(fs[6], fs[7]);
                    path.lineTo(fs[4], fs[5]);
                    path.close();
                    if (canvas != null) {
                        canvas.drawPath(path, paint);
                    }
                }
            }
        }
    }

    public final void setPoints(List<float[]> list) {
        // Only stores the reference; the list shows on the next redraw.
        points = list;
    }

    public PointsView(Context context) {
        super(context);
        path = new Path();
        Paint paint = new Paint();
        paint.setColor(ThemeUtils.getColor(R.attr.bw, getContext()));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10.0f);
        this.paint = paint;
    }
}
