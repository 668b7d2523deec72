/*
 * Draws a fixed vector icon of eight filled shapes on a 130 by 96 unit grid. The constructor
 * builds each shape as a PathBuilder with its own fill Paint, colors the first five with
 * fillColor1 and the last three with fillColor2, and adds every paint to the inherited paints
 * list. drawContent then scales the canvas to that grid and paints the shapes in construction
 * order. The intrinsic size reports the same 130 by 96 proportions in dp.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import kotlin.math.MathKt;

public final class PathIconDrawable3 extends BasePathDrawable{
    /**
     * Each paintN fills only pathN, and the final fields fix these pairs once the constructor
     * finishes.
     */
    public final Paint paint1;
    public final PathBuilder path1;
    public final Paint paint2;
    public final PathBuilder path2;
    public final Paint paint3;
    public final PathBuilder path3;
    public final Paint paint4;
    public final PathBuilder path4;
    public final Paint paint5;
    public final PathBuilder path5;
    public final Paint paint6;
    public final PathBuilder path6;
    public final Paint paint7;
    public final PathBuilder path7;
    public final Paint paint8;
    public final PathBuilder path8;

    /**
     * Both colors go straight to Paint.setColor, with no check made here.
     */
    public PathIconDrawable3(final int fillColor1, final int fillColor2) {
        paint1 = new Paint();
        path1 = new PathBuilder();
        // A thin quadrilateral bar: its short edge from (82.6641, 42.1097) to (83.0853, 39.1394)
        // is about 3 units long, while the bar spans about 34 units in x.
        path1.moveTo(82.6641f, 42.1097f);
        path1.lineTo(48.2891f, 37.2347f);
        path1.lineTo(48.7103f, 34.2644f);
        path1.lineTo(83.0853f, 39.1394f);
        path1.lineTo(82.6641f, 42.1097f);
        path1.close();
        path1.setFillType(Path.FillType.WINDING);
        paint1.setStyle(Paint.Style.FILL);
        paint1.setColor(fillColor1);
        // Adding the paint to the inherited list does not draw it; drawContent still draws each
        // pair explicitly.
        paints.add(paint1);

        paint2 = new Paint();
        path2 = new PathBuilder();
        path2.moveTo(46.6455f, 54.4819f);
        path2.lineTo(78.8955f, 59.4819f);
        path2.lineTo(79.3551f, 56.5173f);
        path2.lineTo(47.1051f, 51.5173f);
        path2.lineTo(46.6455f, 54.4819f);
        path2.close();
        path2.setFillType(Path.FillType.WINDING);
        paint2.setStyle(Paint.Style.FILL);
        paint2.setColor(fillColor1);
        paints.add(paint2);

        paint3 = new Paint();
        path3 = new PathBuilder();
        path3.moveTo(99.7239f, 17.9706f);
        path3.lineTo(41.76f, 10.0664f);
        path3.lineTo(31.9258f, 69.072f);
        path3.lineTo(44.5961f, 88.8694f);
        path3.lineTo(87.2429f, 95.9772f);
        path3.lineTo(99.7239f, 17.9706f);
        path3.close();
        // With EVEN_ODD set below, a point is filled only if an odd number of contours enclose it,
        // so this second contour, lying inside the first, cuts out its interior and leaves an
        // outline band.
        path3.moveTo(35.4005f, 66.4719f);
        path3.lineTo(44.2404f, 13.4324f);
        path3.lineTo(96.2765f, 20.5282f);
        path3.lineTo(84.7576f, 92.5216f);
        path3.lineTo(47.8556f, 86.3713f);
        path3.lineTo(52.3031f, 69.0823f);
        path3.lineTo(35.4005f, 66.4719f);
        path3.close();
        // The same odd-count rule decides whether this third contour is filled or left empty,
        // depending on how many of the other two contours also enclose it.
        path3.moveTo(35.8064f, 69.5701f);
        path3.lineTo(45.2743f, 84.3638f);
        path3.lineTo(48.5728f, 71.5417f);
        path3.lineTo(35.8064f, 69.5701f);
        path3.close();
        path3.setFillType(Path.FillType.EVEN_ODD);
        paint3.setStyle(Paint.Style.FILL);
        paint3.setColor(fillColor1);
        paints.add(paint3);

        paint4 = new Paint();
        path4 = new PathBuilder();
        path4.moveTo(25.2637f, 25.5992f);
        path4.lineTo(18.3887f, 15.5992f);
        path4.lineTo(20.8608f, 13.8997f);
        path4.lineTo(27.7358f, 23.8997f);
        path4.lineTo(25.2637f, 25.5992f);
        path4.close();
        path4.setFillType(Path.FillType.WINDING);
        paint4.setStyle(Paint.Style.FILL);
        paint4.setColor(fillColor1);
        paints.add(paint4);

        paint5 = new Paint();
        path5 = new PathBuilder();
        path5.moveTo(13.1938f, 33.6862f);
        path5.lineTo(24.4438f, 37.0612f);
        path5.lineTo(25.3059f, 34.1877f);
        path5.lineTo(14.0559f, 30.8127f);
        path5.lineTo(13.1938f, 33.6862f);
        path5.close();
        path5.setFillType(Path.FillType.WINDING);
        paint5.setStyle(Paint.Style.FILL);
        paint5.setColor(fillColor1);
        paints.add(paint5);

        paint6 = new Paint();
        path6 = new PathBuilder();
        // A closed polygon of twelve vertices, the first of the three shapes in fillColor2.
        path6.moveTo(102.19f, 61.4545f);
        path6.lineTo(101.802f, 70.4151f);
        path6.lineTo(95.5628f, 68.9374f);
        path6.lineTo(100.412f, 74.9803f);
        path6.lineTo(97.6028f, 81.0941f);
        path6.lineTo(104.25f, 78.5625f);
        path6.lineTo(109.291f, 85.3749f);
        path6.lineTo(109.938f, 77.5624f);
        path6.lineTo(118.813f, 74.3749f);
        path6.lineTo(110.538f, 70.5856f);
        path6.lineTo(112.813f, 63.3124f);
        path6.lineTo(106.063f, 67.8124f);
        path6.lineTo(102.19f, 61.4545f);
        path6.close();
        path6.setFillType(Path.FillType.WINDING);
        paint6.setStyle(Paint.Style.FILL);
        paint6.setColor(fillColor2);
        paints.add(paint6);

        paint7 = new Paint();
        path7 = new PathBuilder();
        path7.moveTo(55.3518f, 11.9203f);
        path7.lineTo(55.5f, 9.875f);
        path7.lineTo(62.625f, 10.875f);
        // verticalLineTo keeps the current x, so this edge runs from (62.625, 10.875) straight to
        // (62.625, 3.75).
        path7.verticalLineTo(3.75f);
        path7.lineTo(79.625f, 5.875f);
        path7.lineTo(78.75f, 11.5f);
        path7.lineTo(88.125f, 13.125f);
        path7.lineTo(87.5793f, 16.3150f);
        path7.lineTo(55.3518f, 11.9203f);
        path7.close();
        path7.setFillType(Path.FillType.WINDING);
        paint7.setStyle(Paint.Style.FILL);
        paint7.setColor(fillColor2);
        paints.add(paint7);

        paint8 = new Paint();
        path8 = new PathBuilder();
        path8.moveTo(87.0732f, 19.2737f);
        path8.lineTo(86.5f, 22.625f);
        path8.lineTo(54.875f, 18.5f);
        path8.lineTo(55.1345f, 14.9185f);
        path8.lineTo(87.0732f, 19.2737f);
        path8.close();
        path8.setFillType(Path.FillType.WINDING);
        paint8.setStyle(Paint.Style.FILL);
        paint8.setColor(fillColor2);
        paints.add(paint8);
    }

    @Override
    public final void drawContent(final Canvas canvas) {
        // The viewport matches the 130 by 96 dp intrinsic size, and every path coordinate lies
        // inside it: the largest x is 118.813 and the largest y is 95.9772.
        applyViewportScale(130.000f, 96.000f, canvas);
        // Draw order sets the stacking: where shapes overlap, the later path wins, so the
        // fillColor2 shapes sit above the fillColor1 shapes.
        canvas.drawPath(path1.path, paint1);
        canvas.drawPath(path2.path, paint2);
        canvas.drawPath(path3.path, paint3);
        canvas.drawPath(path4.path, paint4);
        canvas.drawPath(path5.path, paint5);
        canvas.drawPath(path6.path, paint6);
        canvas.drawPath(path7.path, paint7);
        canvas.drawPath(path8.path, paint8);

    }

    @Override
    public final int getIntrinsicWidth() {
        // The dp value is converted to pixels and rounded to the nearest int, so a converted width
        // of 341.25 px reports 341.
        return MathKt.roundToInt(DpConverter2.dpToPx(130));
    }

    @Override
    public final int getIntrinsicHeight() {
        // Height uses the same rounding as the width, so the reported size keeps the 130:96 ratio
        // to within one pixel.
        return MathKt.roundToInt(DpConverter2.dpToPx(96));
    }

}
