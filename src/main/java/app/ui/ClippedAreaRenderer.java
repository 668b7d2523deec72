/*
 * Fills the area under a list of (time, value) samples with a smoothed curve, inside a rect from 0
 * to the clip offset plus half the screen width. Samples are kept only when their x lies between
 * the rect's left and the smaller of its right and the stored clipRight field. Each draw rebuilds
 * the rect and scales values against the largest one. It maps times to x with the base time scale,
 * builds Bezier control points, then traces and fills a closed path in a theme color. The points
 * and controlPoints lists are reused and cleared on every draw.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.View;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

/**
 * 按给定偏移绘制到半屏宽度，并且右侧不超过给定边界
 */
public final class ClippedAreaRenderer extends BaseAreaRenderer {

    public final Context context;
    public int scaleHeight;
    public int clipRight;

    /**
     * Screen-space samples that passed the horizontal filter; rebuilt on each draw.
     */
    public final ArrayList<PointF> points;
    /**
     * One handle per end sample and two per interior sample, 2n-2 in all for n samples, stored in
     * curve order.
     */
    public final ArrayList<PointF> controlPoints;
    /**
     * Fraction of the gap to a neighbour at which a handle is placed, so 0.3 puts it 30% of the
     * way.
     */
    public final float smoothing;

    public ClippedAreaRenderer(Context context) {
        super();
        this.context = context;
        // Overwritten in draw with 80% of the rect height before it is ever read.
        this.scaleHeight = DimensionUtils.dpToPx(DpConverter.dpFromInt(11));
        this.points = new ArrayList<>();
        this.controlPoints = new ArrayList<>();
        this.smoothing = 0.3f;
    }

    @Override
    public final void draw(Canvas canvas, View view, int clipRight, int clipLeft,
                           List<Pair<Long, Float>> trajectoryPoints,
                           List<List<Float>> contacts) {
        this.clipRight = clipLeft;
        // Rect right is the clip offset plus half the screen width, e.g. 200 + 1080 / 2 = 740.
        int rectRight = clipRight + DisplayUtils.getScreenWidth(context) / 2;
        view.getLeft();
        view.getTranslationX();
        rect.set(0.0f, 0.0f, rectRight, view.getMeasuredHeight());
        // Peaks use at most 80% of the height, e.g. a 100px view gives an 80px range and 20px
        // headroom.
        scaleHeight = (int) ((rect.bottom - rect.top) * 0.8f);
        // The list must be an ArrayList; any other List type throws ClassCastException here.
        ArrayList<Pair<Long, Float>> trajectoryList = (ArrayList<Pair<Long, Float>>) trajectoryPoints;
        // 绘制点
        if (!trajectoryList.isEmpty()) {
            // 取最大值作为纵向缩放基准，至少为 1
            Iterator<Pair<Long, Float>> iterator = trajectoryList.iterator();
            Pair<Long, Float> maxPair;
            if (!iterator.hasNext()) {
                maxPair = null;
            } else {
                maxPair = iterator.next();
                if (iterator.hasNext()) {
                    float maxSecond = maxPair.getSecond();
                    do {
                        Pair<Long, Float> candidate = iterator.next();
                        float candidateSecond = candidate.getSecond();
                        // Float.compare keeps the first of equal maxima and ranks NaN above every
                        // number.
                        if (Float.compare(maxSecond, candidateSecond) < 0) {
                            maxPair = candidate;
                            maxSecond = candidateSecond;
                        }
                    } while (iterator.hasNext());
                }
            }
            // With a floor of 1, small series are not stretched: with max 0.5, a value of 0.5
            // reaches only half the scale height. A NaN or sub-1 max also gives 1.
            float maxValue = maxPair != null && maxPair.getSecond() > 1.0f ? maxPair.getSecond() : 1.0f;

            float left1 = rect.left;
            float right = rect.right;
            // The right bound is the smaller of rect.right and the clipRight field.
            float rightLimit = this.clipRight;
            if (right >= rightLimit) {
                right = rightLimit;
            }
            points.clear();
            float top = rect.top;
            float bottom = rect.bottom;
            for (Pair<Long, Float> pt : trajectoryList) {
                long time = pt.getFirst();
                float value = pt.getSecond();
                // With timeScale 0.09 and unitScale 1, a time of 2000 maps to x 180.
                float x = (time * timeScale - 0.0f) / unitScale;
                // y grows downward: for height 100 and scaleHeight 80, the max sits at y 20 and
                // zero at y 100. Ratios above 1 are capped, but negatives are not and land below
                // the bottom.
                float y = bottom - top - Math.min(value / maxValue, 1.0f) * scaleHeight;
                if (left1 <= x && x <= right) {
                    points.add(new PointF(x, y));
                }
            }

            if (!points.isEmpty()) {
                /// 计算贝塞尔曲线的路径点
                // 计算控制点
                controlPoints.clear();
                // A lone point gets no handles; the curve loop below is then empty and the path is
                // only vertical lines.
                if (points.size() > 1) {
                    Iterator<PointF> pointIterator = points.iterator();
                    int i = 0;
                    while (pointIterator.hasNext()) {
                        int nextIndex = i + 1;
                        PointF current = pointIterator.next();
                        // 起点：计算出末尾向量（没有控制点只有目标点）
                        if (i == 0) {
                            PointF next = ListProtector.get(points, nextIndex);
                            float afterWx = current.x;
                            // End handles keep the point's own y for a flat tangent, e.g.
                            // current.x 0 and next.x 100 put this at x 30.
                            float cw2X = afterWx + (next.x - afterWx) * smoothing;
                            float cw2Y = current.y;
                            controlPoints.add(new PointF(cw2X, cw2Y));
                        // 终点：计算出头部向量（没有控制点只有目标点）
                        } else if (i == points.size() - 1) {
                            PointF prev = ListProtector.get(points, i - 1);
                            float afterWx = current.x;
                            float cw1X = afterWx - (afterWx - prev.x) * smoothing;
                            float cw1Y = current.y;
                            controlPoints.add(new PointF(cw1X, cw1Y));
                        } else {
                            PointF prev = ListProtector.get(points, i - 1);
                            PointF next = ListProtector.get(points, nextIndex);
                            float prevWx = prev.x;
                            // Interior handles sit on a line through the point sloped like
                            // prev-to-next, so tangents match on both sides. Equal prev and next x
                            // make k infinite or NaN.
                            float k = (next.y - prev.y) / (next.x - prevWx);
                            float afterWx = current.x;
                            float b = current.y - k * afterWx;
                            float cw1X = afterWx - (afterWx - prevWx) * smoothing;
                            controlPoints.add(new PointF(cw1X, k * cw1X + b));
                            float cw2X = current.x + (next.x - current.x) * smoothing;
                            controlPoints.add(new PointF(cw2X, k * cw2X + b));
                        }
                        i = nextIndex;
                    }
                }

                path.reset();
                PointF v = UtilsKt.first(points);
                // Starting on the baseline under the first point makes the fill reach the bottom.
                path.moveTo(v.x, bottom);
                path.lineTo(v.x, v.y);
                // The even index i, from 0 to 2n-4, picks the handle pair for the segment ending
                // at points[i/2+1], giving n-1 cubics; n = 3 gives i 0 and 2.
                SteppedRange halfStep = MathUtils.step(MathUtils.rangeTo(0, points.size() * 2 - 4), 2);
                // 使用控制点辅助贝塞尔曲线
                int i = halfStep.first;
                int end = halfStep.last;
                int step = halfStep.step;
                if (step > 0 ? i <= end : step < 0 && end <= i) {
                    while (true) {
                        PointF cw1 = ListProtector.get(controlPoints, i);
                        PointF cw2 = ListProtector.get(controlPoints, i + 1);
                        PointF a = ListProtector.get(points, i / 2 + 1);
                        path.cubicTo(cw1.x, cw1.y, cw2.x, cw2.y, a.x, a.y);
                        if (i == end) {
                            break;
                        }
                        i += step;
                    }
                }
                PointF intoEnd = UtilsKt.last(points);
                // Dropping to the baseline and running back along it closes the area under the
                // curve.
                path.lineTo(intoEnd.x, bottom);
                path.lineTo(v.x, bottom);
                path.setLastPoint(intoEnd.x, bottom);
                // The base paint is a stroke, so fill is set on every draw.
                this.paint.setStyle(Paint.Style.FILL);
                this.paint.setShader(null);
                Integer color = ThemeAttrResolver.resolveColor(R.attr.dy, context);
                // A missing theme color falls back to 0, which is fully transparent.
                this.paint.setColor(color != null ? color : 0);
                canvas.drawPath(this.path, this.paint);
            }
        }
    }
}
