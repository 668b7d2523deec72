package app.ui;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * A path that the vector drawables of this package build command by command, as SVG path data
 * reads (absolute and relative moves, lines and curves); they draw {@link #path}.
 */
public final class PathBuilder {
    public final Path path = new Path();
    private float x;
    private float y;
    private float startX;
    private float startY;
    private float ctrlX;
    private float ctrlY;

    public Path getPath() {
        return path;
    }

    public void setFillType(Path.FillType fillType) {
        path.setFillType(fillType);
    }

    public void moveTo(float x, float y) {
        path.moveTo(x, y);
        this.x = startX = ctrlX = x;
        this.y = startY = ctrlY = y;
    }

    public void moveToRelative(float dx, float dy) {
        moveTo(x + dx, y + dy);
    }

    public void lineTo(float x, float y) {
        path.lineTo(x, y);
        this.x = ctrlX = x;
        this.y = ctrlY = y;
    }

    public void lineToRelative(float dx, float dy) {
        lineTo(x + dx, y + dy);
    }

    public void horizontalLineTo(float x) {
        lineTo(x, y);
    }

    public void horizontalTo(float x) {
        horizontalLineTo(x);
    }

    public void lineToHorizontal(float x) {
        horizontalLineTo(x);
    }

    public void verticalLineTo(float y) {
        lineTo(x, y);
    }

    public void verticalTo(float y) {
        verticalLineTo(y);
    }

    public void lineToVertical(float y) {
        verticalLineTo(y);
    }

    public void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        path.cubicTo(x1, y1, x2, y2, x3, y3);
        ctrlX = x2;
        ctrlY = y2;
        x = x3;
        y = y3;
    }

    public void cubicToRelative(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        cubicTo(x + dx1, y + dy1, x + dx2, y + dy2, x + dx3, y + dy3);
    }

    /** A cubic whose first control point mirrors the last one (SVG "S"), relative or absolute. */
    public void cubicToSmooth(boolean relative, float x2, float y2, float x3, float y3) {
        float ox = relative ? x : 0f;
        float oy = relative ? y : 0f;
        cubicTo(2 * x - ctrlX, 2 * y - ctrlY, ox + x2, oy + y2, ox + x3, oy + y3);
    }

    public void quadTo(float x1, float y1, float x2, float y2) {
        path.quadTo(x1, y1, x2, y2);
        ctrlX = x1;
        ctrlY = y1;
        x = x2;
        y = y2;
    }

    /** Three points: the curve through two control points, as {@link #cubicTo}. */
    public void quadTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        cubicTo(x1, y1, x2, y2, x3, y3);
    }

    /** An elliptical arc (SVG "a", no rotation) to the point (dx, dy) away. */
    public void arcToRelative(float rx, float ry, boolean largeArc, boolean sweep, float dx, float dy) {
        float x2 = x + dx;
        float y2 = y + dy;
        rx = Math.abs(rx);
        ry = Math.abs(ry);
        if (rx == 0f || ry == 0f) {
            lineTo(x2, y2);
            return;
        }
        double px = (x - x2) / 2.0 / rx;
        double py = (y - y2) / 2.0 / ry;
        double d = px * px + py * py;
        if (d > 1) {
            rx *= (float) Math.sqrt(d);
            ry *= (float) Math.sqrt(d);
            px /= Math.sqrt(d);
            py /= Math.sqrt(d);
            d = 1;
        }
        double f = Math.sqrt(Math.max(0, (1 - d) / d)) * (largeArc == sweep ? -1 : 1);
        double cx = (x + x2) / 2.0 + f * py * rx;
        double cy = (y + y2) / 2.0 - f * px * ry;
        double start = Math.toDegrees(Math.atan2((y - cy) / ry, (x - cx) / rx));
        double end = Math.toDegrees(Math.atan2((y2 - cy) / ry, (x2 - cx) / rx));
        double sweepAngle = end - start;
        if (sweep && sweepAngle < 0) {
            sweepAngle += 360;
        } else if (!sweep && sweepAngle > 0) {
            sweepAngle -= 360;
        }
        path.arcTo(new RectF((float) (cx - rx), (float) (cy - ry), (float) (cx + rx), (float) (cy + ry)),
                (float) start, (float) sweepAngle, false);
        x = ctrlX = x2;
        y = ctrlY = y2;
    }

    /** A rectangle from the origin, width by height. */
    public void addRect(float width, float height, Path.Direction direction) {
        path.addRect(0f, 0f, width, height, direction);
    }

    public void addRoundRect(RectF rect, float rx, float ry, Path.Direction direction) {
        path.addRoundRect(rect, rx, ry, direction);
    }

    public void close() {
        path.close();
        x = ctrlX = startX;
        y = ctrlY = startY;
    }
}
