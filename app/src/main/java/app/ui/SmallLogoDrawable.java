/*
 * Draws a fixed 62 by 62 unit vector logo of six filled shapes, coloured from four constructor
 * arguments. The constructor traces each shape once from literal coordinates, sets a FILL paint in
 * one of the colours, and adds that paint to the inherited paints list in the same order
 * drawContent later paints the shapes. The body, outline and left-eye shapes are rings, each an
 * outer contour plus an inner one wound the opposite way. The last shape almost exactly fills the
 * hole left in the body ring. Intrinsic width and height both report 62 dp.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * The fields follow the same pattern as LogoDrawable3 without the mouth pair; all of them are
 * public and final.
 */
public final class SmallLogoDrawable extends BasePathDrawable {

    /**
     * These are created in their declarations, after super() returns and before the constructor
     * body, so the body can be traced at once.
     */
    public final Paint bodyPaint = new Paint();
    public final PathBuilder bodyPath = new PathBuilder();

    public final Paint accentPaint;
    public final PathBuilder accentPath;

    public final Paint detailPaint;
    public final PathBuilder detailPath;

    public final Paint outlinePaint;
    public final PathBuilder outlinePath;

    public final Paint leftEyePaint;
    public final PathBuilder leftEyePath;

    public final Paint rightEyePaint;
    public final PathBuilder rightEyePath;

    /**
     * mainColor colours the outline and left-eye rings, brushColor both the accent and detail
     * shapes, bodyColor the body ring, and eyesColor only the right-eye fill. Each is an ARGB int
     * passed straight to Paint.setColor without checks.
     */
    public SmallLogoDrawable(
        int mainColor,
        int brushColor,
        int bodyColor,
        int eyesColor) {
        super();
        // The body's outer contour starts on the right edge at (59.68, 35.3), goes over the top at
        // y 26.3, reaches the left near x 36.5, drops to about y 43.3 and returns, which is
        // counter-clockwise on screen. The inner contour, starting at (54.3, 33.66), runs
        // clockwise. With the WINDING rule set below, these opposite directions leave the inner
        // area unfilled.
        bodyPath.moveTo(
            59.68f,
            35.3f
        );
        bodyPath.cubicTo(
            59.31f,
            34.3f,
            52.68f,
            26.3f,
            51.04f,
            26.3f
        );
        bodyPath.cubicTo(
            46.4025f,
            26.3f,
            41.7188f,
            26.7188f,
            36.5f,
            27.33f
        );
        bodyPath.cubicTo(
            36.8727f,
            32.616f,
            37.5573f,
            38.1657f,
            39.13f,
            43.25f
        );
        // This cubic starts with its first control point on its start point and moves only 0.07
        // units in each axis, forming a tiny corner where the left edge meets the bottom.
        bodyPath.cubicTo(
            39.13f,
            43.25f,
            39.13f,
            43.32f,
            39.2f,
            43.32f
        );
        bodyPath.cubicTo(
            44.707f,
            43.32f,
            56.4167f,
            43.3632f,
            59.43f,
            42.8601f
        );
        bodyPath.cubicTo(
            59.92f,
            42.33f,
            60.05f,
            36.29f,
            59.68f,
            35.3f
        );
        bodyPath.close();
        // The hole's corners (54.3, 33.66), (45.3, 34.21), (44.63, 30.12) and (51.49, 29.44)
        // almost match the points rightEyePath traces, which is why that later shape lands in this
        // hole; moving one outline without the other opens a gap or makes them overlap.
        bodyPath.moveTo(
            54.3f,
            33.66f
        );
        bodyPath.cubicTo(
            53.97f,
            34.07f,
            45.52f,
            34.66f,
            45.3f,
            34.21f
        );
        bodyPath.cubicTo(
            45.08f,
            33.76f,
            44.63f,
            30.1201f,
            44.63f,
            30.1201f
        );
        bodyPath.cubicTo(
            46.8999f,
            29.7481f,
            49.1912f,
            29.5209f,
            51.49f,
            29.4401f
        );
        bodyPath.cubicTo(
            52.37f,
            29.4401f,
            54.63f,
            33.25f,
            54.3f,
            33.66f
        );
        bodyPath.close();
        bodyPath.setFillType(Path.FillType.WINDING);
        bodyPaint.setStyle(Paint.Style.FILL);
        bodyPaint.setColor(bodyColor);
        paints.add(bodyPaint);

        accentPaint = new Paint();
        accentPath = new PathBuilder();
        // An eight-corner polygon of straight segments between x 5.08 and 16.14 and y 9.21 and
        // 17.52; the final lineTo returns to the start before close().
        accentPath.moveTo(
            11.8001f,
            13.94f
        );
        accentPath.lineTo(
            14.0101f,
            17.52f
        );
        accentPath.lineTo(
            16.1401f,
            16.21f
        );
        accentPath.lineTo(
            12.4801f,
            10.28f
        );
        accentPath.lineTo(
            9.29008f,
            12.72f
        );
        accentPath.lineTo(
            7.24008f,
            9.20996f
        );
        accentPath.lineTo(
            5.08008f,
            10.47f
        );
        accentPath.lineTo(
            8.55008f,
            16.43f
        );
        accentPath.lineTo(
            11.8001f,
            13.94f
        );
        accentPath.close();
        accentPath.setFillType(Path.FillType.WINDING);
        accentPaint.setStyle(Paint.Style.FILL);
        accentPaint.setColor(brushColor);
        paints.add(accentPaint);

        detailPaint = new Paint();
        detailPath = new PathBuilder();
        // A single closed contour of ten cubics covering roughly x 7.3 to 40.6 and y 18.7 to 45.8,
        // the widest shape in this logo; it shares brushColor with the accent.
        detailPath.moveTo(
            34.6801f,
            26.13f
        );
        detailPath.cubicTo(
            35.6489f,
            24.709f,
            39.0497f,
            24.9641f,
            40.6101f,
            24.81f
        );
        detailPath.cubicTo(
            40.5301f,
            22.53f,
            40.4701f,
            20.88f,
            40.4701f,
            20.58f
        );
        detailPath.cubicTo(
            40.4701f,
            19.46f,
            40.3101f,
            18.67f,
            38.4101f,
            18.83f
        );
        detailPath.cubicTo(
            36.5101f,
            18.99f,
            11.2301f,
            20.58f,
            10.1201f,
            20.73f
        );
        detailPath.cubicTo(
            7.25434f,
            20.8615f,
            8.37008f,
            25.2292f,
            8.37008f,
            26.93f
        );
        detailPath.cubicTo(
            8.37008f,
            28.68f,
            9.48008f,
            42.93f,
            9.48008f,
            43.93f
        );
        detailPath.cubicTo(
            9.48008f,
            44.93f,
            9.01008f,
            45.84f,
            12.1801f,
            45.84f
        );
        detailPath.cubicTo(
            20.6769f,
            45.6477f,
            29.1846f,
            45.308f,
            37.6701f,
            44.83f
        );
        detailPath.cubicTo(
            37.2701f,
            44.24f,
            36.6701f,
            42.67f,
            35.9101f,
            38.19f
        );
        detailPath.cubicTo(
            35.9001f,
            38.0f,
            34.0001f,
            27.05f,
            34.6801f,
            26.13f
        );
        detailPath.close();
        detailPath.setFillType(Path.FillType.WINDING);
        detailPaint.setStyle(Paint.Style.FILL);
        detailPaint.setColor(brushColor);
        paints.add(detailPaint);

        outlinePaint = new Paint();
        outlinePath = new PathBuilder();
        // Another ring. The outer contour starts at (19.47, 39.75) and runs counter-clockwise on
        // screen around a blob spanning about x 14.2 to 25 and y 39.2 to 51.4. The inner contour
        // from (21.81, 46.18) runs clockwise, so under WINDING only the band between the two
        // contours is filled.
        outlinePath.moveTo(
            19.4702f,
            39.75f
        );
        outlinePath.cubicTo(
            16.8202f,
            40.97f,
            14.0702f,
            44.34f,
            14.2002f,
            47.41f
        );
        // These short cubics round off the lower left of the outer contour in small steps, down to
        // its lowest point (18.42, 51.4).
        outlinePath.cubicTo(
            14.2285f,
            48.2631f,
            14.5249f,
            49.0855f,
            15.0473f,
            49.7605f
        );
        outlinePath.cubicTo(
            15.5697f,
            50.4355f,
            16.2915f,
            50.9287f,
            17.1102f,
            51.17f
        );
        outlinePath.cubicTo(
            17.5307f,
            51.3205f,
            17.9737f,
            51.3983f,
            18.4202f,
            51.4f
        );
        outlinePath.cubicTo(
            20.3602f,
            51.4f,
            22.4202f,
            49.97f,
            23.9402f,
            47.48f
        );
        outlinePath.cubicTo(
            25.4602f,
            44.99f,
            26.1402f,
            41.89f,
            24.4102f,
            40.28f
        );
        outlinePath.cubicTo(
            23.7429f,
            39.6914f,
            22.9093f,
            39.3243f,
            22.0245f,
            39.2293f
        );
        outlinePath.cubicTo(
            21.1397f,
            39.1344f,
            20.2473f,
            39.3163f,
            19.4702f,
            39.75f
        );
        outlinePath.close();
        // The inner contour opens with its own moveTo after close(), so it is a separate contour
        // and can cut the hole.
        outlinePath.moveTo(
            21.8102f,
            46.18f
        );
        outlinePath.cubicTo(
            20.8102f,
            47.77f,
            19.2202f,
            49.27f,
            17.9602f,
            48.82f
        );
        outlinePath.cubicTo(
            16.8902f,
            48.43f,
            16.7202f,
            47.82f,
            16.7002f,
            47.31f
        );
        outlinePath.cubicTo(
            16.6302f,
            45.56f,
            18.5102f,
            42.94f,
            20.5102f,
            42.02f
        );
        outlinePath.cubicTo(
            20.8778f,
            41.8373f,
            21.2801f,
            41.7351f,
            21.6902f,
            41.72f
        );
        outlinePath.cubicTo(
            22.0614f,
            41.7163f,
            22.4196f,
            41.856f,
            22.6902f,
            42.11f
        );
        outlinePath.cubicTo(
            23.1302f,
            42.5f,
            23.0002f,
            44.24f,
            21.8102f,
            46.18f
        );
        outlinePath.close();
        outlinePath.setFillType(Path.FillType.WINDING);
        outlinePaint.setStyle(Paint.Style.FILL);
        outlinePaint.setColor(mainColor);
        paints.add(outlinePaint);

        leftEyePaint = new Paint();
        leftEyePath = new PathBuilder();
        // This ring is built like the outline. The outer contour starts at the top right, (53.64,
        // 39.29), and turns counter-clockwise on screen. The inner contour from (51.45, 45.52)
        // turns clockwise. WINDING therefore leaves the middle open, giving a mainColor loop of
        // roughly x 44.3 to 55.7 and y 38.7 to 50.6.
        leftEyePath.moveTo(
            53.6402f,
            39.29f
        );
        leftEyePath.cubicTo(
            53.0067f,
            38.9071f,
            52.2805f,
            38.7047f,
            51.5402f,
            38.7047f
        );
        leftEyePath.cubicTo(
            50.8f,
            38.7047f,
            50.0738f,
            38.9071f,
            49.4402f,
            39.29f
        );
        leftEyePath.cubicTo(
            47.1602f,
            40.39f,
            44.5702f,
            43.36f,
            44.3802f,
            46.29f
        );
        leftEyePath.cubicTo(
            44.3258f,
            47.0166f,
            44.4679f,
            47.7445f,
            44.7917f,
            48.3972f
        );
        leftEyePath.cubicTo(
            45.1154f,
            49.05f,
            45.6088f,
            49.6036f,
            46.2202f,
            50.0f
        );
        leftEyePath.cubicTo(
            46.7818f,
            50.3769f,
            47.444f,
            50.5755f,
            48.1202f,
            50.57f
        );
        leftEyePath.cubicTo(
            49.9202f,
            50.57f,
            51.9402f,
            49.26f,
            53.5302f,
            46.91f
        );
        leftEyePath.cubicTo(
            55.6602f,
            43.77f,
            55.7002f,
            40.7f,
            53.6402f,
            39.29f
        );
        leftEyePath.close();
        // The hole's lowest point, (47.60, 47.93), sits about 2.6 units above the outer contour's
        // bottom at (48.12, 50.57), and that gap sets the band's thickness there.
        leftEyePath.moveTo(
            51.4502f,
            45.52f
        );
        leftEyePath.cubicTo(
            50.1802f,
            47.41f,
            48.4502f,
            48.52f,
            47.6002f,
            47.93f
        );
        leftEyePath.cubicTo(
            47.3407f,
            47.7685f,
            47.1336f,
            47.5351f,
            47.004f,
            47.2582f
        );
        leftEyePath.cubicTo(
            46.8744f,
            46.9813f,
            46.8279f,
            46.6728f,
            46.8702f,
            46.37f
        );
        leftEyePath.cubicTo(
            47.08f,
            45.3373f,
            47.5174f,
            44.3643f,
            48.1505f,
            43.5219f
        );
        leftEyePath.cubicTo(
            48.7836f,
            42.6794f,
            49.5966f,
            41.9887f,
            50.5302f,
            41.5f
        );
        leftEyePath.cubicTo(
            50.8769f,
            41.3172f,
            51.2589f,
            41.2114f,
            51.6502f,
            41.19f
        );
        leftEyePath.cubicTo(
            51.8554f,
            41.1825f,
            52.0579f,
            41.2384f,
            52.2302f,
            41.35f
        );
        leftEyePath.cubicTo(
            53.0002f,
            41.88f,
            52.6502f,
            43.75f,
            51.4502f,
            45.52f
        );
        leftEyePath.close();
        leftEyePath.setFillType(Path.FillType.WINDING);
        leftEyePaint.setStyle(Paint.Style.FILL);
        leftEyePaint.setColor(mainColor);
        paints.add(leftEyePaint);

        rightEyePaint = new Paint();
        rightEyePath = new PathBuilder();
        // A single closed contour tracing the body's hole: its corners (44.65, 30.12), (45.32,
        // 34.21), (54.32, 33.66) and (51.53, 29.44) each lie within about 0.04 of the body's inner
        // contour. Because it is a lone contour, it fills its whole area whichever way it is
        // wound.
        rightEyePath.moveTo(
            44.6499f,
            30.1199f
        );
        rightEyePath.cubicTo(
            44.6499f,
            30.1199f,
            45.1199f,
            33.7299f,
            45.3199f,
            34.2099f
        );
        rightEyePath.cubicTo(
            45.5199f,
            34.6899f,
            53.9699f,
            34.0699f,
            54.3199f,
            33.6599f
        );
        rightEyePath.cubicTo(
            54.6699f,
            33.2499f,
            52.3899f,
            29.4399f,
            51.5299f,
            29.4399f
        );
        rightEyePath.cubicTo(
            49.2244f,
            29.52f,
            46.9264f,
            29.7471f,
            44.6499f,
            30.1199f
        );
        rightEyePath.close();
        rightEyePath.setFillType(Path.FillType.WINDING);
        rightEyePaint.setStyle(Paint.Style.FILL);
        rightEyePaint.setColor(eyesColor);
        // Added last, which matches its last place in drawContent.
        paints.add(rightEyePaint);

    }

    @Override
    public final void drawContent(Canvas canvas) {
        // The square 62 by 62 design size matches both intrinsic sizes, and drawScaled runs before
        // every drawPath call.
        drawScaled(62.0f, 62.0f, canvas);
        canvas.drawPath(bodyPath.path, bodyPaint);
        canvas.drawPath(accentPath.path, accentPaint);
        canvas.drawPath(detailPath.path, detailPaint);
        canvas.drawPath(outlinePath.path, outlinePaint);
        canvas.drawPath(leftEyePath.path, leftEyePaint);
        // Drawn last, so where its edges sit a few hundredths of a unit past the body's hole, its
        // eyesColor fill covers the body instead of being covered by it.
        canvas.drawPath(rightEyePath.path, rightEyePaint);
    }

    @Override
    public final int getIntrinsicHeight() {
        // Height and width both pass 62 through the same helpers, so the drawable is square; keep
        // them equal to the drawScaled arguments.
        return DimenUtils3.toInt(DpConverter.toPx(62));
    }

    @Override
    public final int getIntrinsicWidth() {
        return DimenUtils3.toInt(DpConverter.toPx(62));
    }
}
