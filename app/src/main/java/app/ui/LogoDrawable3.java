/*
 * Draws a fixed vector logo made of seven filled shapes inside a 130 by 96 unit design space. The
 * constructor builds each outline once from literal coordinates into its PathBuilder. It gives
 * each shape its own FILL Paint and adds that Paint to the inherited paints list. drawContent then
 * calls drawScaled with the design size and paints the shapes in construction order, so a later
 * shape covers an earlier one wherever they overlap. Only the body uses bodyColor; the other six
 * shapes all use mainColor, and the intrinsic size reports the same 130 by 96 figures in dp.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Every Paint and PathBuilder field is public and final, so callers can reach them, but each
 * reference stays fixed once the constructor has run.
 */
public final class LogoDrawable3 extends BasePathDrawable {

    /**
     * These two are created in their declarations, which run after super() and before the
     * constructor body, so both already exist when the constructor starts tracing the body.
     */
    public final Paint bodyPaint = new Paint();
    public final PathBuilder bodyPath = new PathBuilder();

    /**
     * The remaining Paint and PathBuilder pairs are final and assigned in the constructor, each
     * just before its path is traced, so every one of them must be assigned exactly once there.
     */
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

    public final Paint mouthPaint;
    public final PathBuilder mouthPath;

    /**
     * Both colours are ARGB ints handed straight to Paint.setColor without checks, so a colour
     * with zero alpha leaves its shapes invisible.
     */
    public LogoDrawable3(
        int mainColor,
        int bodyColor) {
        super();
        // The body is a 12-point jagged star drawn with straight segments, spanning roughly x
        // 106.5 to 129.7 and y 56.5 to 80.4 at the right edge of the 130-unit width; the last
        // lineTo returns to the start point before close().
        bodyPath.moveTo(
            113.127f,
            56.4551f
        );
        bodyPath.lineTo(
            112.739f,
            65.4156f
        );
        bodyPath.lineTo(
            106.5f,
            63.9379f
        );
        bodyPath.lineTo(
            111.348f,
            69.9808f
        );
        bodyPath.lineTo(
            108.54f,
            76.0947f
        );
        bodyPath.lineTo(
            115.187f,
            73.5631f
        );
        bodyPath.lineTo(
            120.228f,
            80.3754f
        );
        bodyPath.lineTo(
            120.874f,
            72.5629f
        );
        bodyPath.lineTo(
            129.749f,
            69.3754f
        );
        bodyPath.lineTo(
            121.475f,
            65.5862f
        );
        bodyPath.lineTo(
            123.75f,
            58.313f
        );
        bodyPath.lineTo(
            116.999f,
            62.8129f
        );
        bodyPath.lineTo(
            113.127f,
            56.4551f
        );
        bodyPath.close();
        bodyPath.setFillType(Path.FillType.WINDING);
        bodyPaint.setStyle(Paint.Style.FILL);
        bodyPaint.setColor(bodyColor);
        // Each paint is added right after it is configured, which keeps the paints list in the
        // same order as the draw calls: body, accent, detail, outline, left eye, right eye, mouth.
        paints.add(bodyPaint);

        accentPaint = new Paint();
        accentPath = new PathBuilder();
        // This is a thin four-sided bar from about (12.8, 10.4) to (22.1, 18.7); its short side
        // from (19.64, 20.35) to (22.11, 18.65) is about 3 units long (dx 2.47, dy 1.70).
        accentPath.moveTo(
            19.6382f,
            20.35f
        );
        accentPath.lineTo(
            12.7632f,
            10.35f
        );
        accentPath.lineTo(
            15.2353f,
            8.65039f
        );
        accentPath.lineTo(
            22.1103f,
            18.6504f
        );
        accentPath.lineTo(
            19.6382f,
            20.35f
        );
        accentPath.close();
        accentPath.setFillType(Path.FillType.WINDING);
        accentPaint.setStyle(Paint.Style.FILL);
        accentPaint.setColor(mainColor);
        paints.add(accentPaint);

        detailPaint = new Paint();
        detailPath = new PathBuilder();
        // Another bar, about 11.7 units long and 3 wide: its long side runs from (7.57, 28.44) to
        // (18.82, 31.81) and its short side from there to (19.68, 28.94).
        detailPath.moveTo(
            7.56836f,
            28.437f
        );
        detailPath.lineTo(
            18.8184f,
            31.812f
        );
        detailPath.lineTo(
            19.6804f,
            28.9385f
        );
        detailPath.lineTo(
            8.4304f,
            25.5635f
        );
        detailPath.lineTo(
            7.56836f,
            28.437f
        );
        detailPath.close();
        detailPath.setFillType(Path.FillType.WINDING);
        detailPaint.setStyle(Paint.Style.FILL);
        detailPaint.setColor(mainColor);
        paints.add(detailPaint);

        outlinePaint = new Paint();
        outlinePath = new PathBuilder();
        // The outline has two closed contours. The outer one starts at the top (68.62, 13.50) and
        // runs clockwise on screen, with y growing downward, round the right, the lower-right
        // bump, the bottom and the left. The inner one starts about 3 units lower at (68.45,
        // 16.50) and runs the other way. Under the WINDING rule set below, the opposite directions
        // cancel inside the inner contour, so only a band roughly 3 units thick is filled;
        // reversing either contour would fill the whole head solid.
        outlinePath.moveTo(
            68.6217f,
            13.5013f
        );
        outlinePath.cubicTo(
            85.3258f,
            14.4774f,
            99.3638f,
            23.0383f,
            102.844f,
            40.1019f
        );
        outlinePath.cubicTo(
            105.264f,
            51.9713f,
            102.586f,
            64.3885f,
            101.869f,
            68.6404f
        );
        outlinePath.cubicTo(
            101.158f,
            73.2135f,
            104.818f,
            76.9054f,
            107.026f,
            80.5038f
        );
        outlinePath.cubicTo(
            110.262f,
            85.7766f,
            103.048f,
            86.3644f,
            99.3165f,
            85.1137f
        );
        outlinePath.cubicTo(
            96.905f,
            84.3053f,
            94.4916f,
            82.817f,
            92.0659f,
            81.3258f
        );
        outlinePath.cubicTo(
            76.3409f,
            71.6586f,
            58.9032f,
            77.1569f,
            41.8308f,
            72.0481f
        );
        outlinePath.cubicTo(
            23.1037f,
            66.4442f,
            13.901f,
            45.2333f,
            25.9846f,
            28.4765f
        );
        outlinePath.cubicTo(
            32.7508f,
            19.0937f,
            46.1312f,
            12.1872f,
            68.6217f,
            13.5013f
        );
        outlinePath.close();
        // The inner contour starts with a fresh moveTo after close(), so it stays a separate
        // contour and is not joined to the outer edge.
        outlinePath.moveTo(
            68.4463f,
            16.4964f
        );
        outlinePath.cubicTo(
            46.6349f,
            15.222f,
            34.4067f,
            21.9274f,
            28.4184f,
            30.2316f
        );
        outlinePath.cubicTo(
            17.5417f,
            45.3147f,
            25.9032f,
            64.1497f,
            42.6907f,
            69.1733f
        );
        outlinePath.cubicTo(
            60.096f,
            74.3817f,
            77.522f,
            68.8635f,
            93.6362f,
            78.7699f
        );
        outlinePath.cubicTo(
            96.8059f,
            80.7185f,
            100.778f,
            83.6082f,
            104.734f,
            82.529f
        );
        outlinePath.cubicTo(
            102.178f,
            77.8858f,
            98.0292f,
            73.9004f,
            98.9047f,
            68.1722f
        );
        outlinePath.cubicTo(
            99.6513f,
            63.6594f,
            102.2f,
            51.9602f,
            99.9041f,
            40.7015f
        );
        outlinePath.cubicTo(
            96.6959f,
            24.9705f,
            83.8026f,
            17.3937f,
            68.4463f,
            16.4964f
        );
        outlinePath.close();
        outlinePath.setFillType(Path.FillType.WINDING);
        outlinePaint.setStyle(Paint.Style.FILL);
        outlinePaint.setColor(mainColor);
        paints.add(outlinePaint);

        leftEyePaint = new Paint();
        leftEyePath = new PathBuilder();
        // Each dot is a closed loop of two cubics through its left and right extremes, with
        // control points 4.27 above and below the centre line. For this one the extremes are x
        // 48.625 and 42.0 at y 43.9375, so it is 6.625 wide. A cubic reaches three quarters of its
        // control offset, so the dot is about 0.75 × 4.27 × 2 ≈ 6.4 tall.
        leftEyePath.moveTo(
            48.625f,
            43.9375f
        );
        leftEyePath.cubicTo(
            48.625f,
            48.2096f,
            42.0f,
            48.2096f,
            42.0f,
            43.9375f
        );
        leftEyePath.cubicTo(
            42.0f,
            39.6654f,
            48.625f,
            39.6654f,
            48.625f,
            43.9375f
        );
        leftEyePath.close();
        leftEyePath.setFillType(Path.FillType.WINDING);
        leftEyePaint.setStyle(Paint.Style.FILL);
        leftEyePaint.setColor(mainColor);
        paints.add(leftEyePaint);

        rightEyePaint = new Paint();
        rightEyePath = new PathBuilder();
        // This dot has the same shape as the left eye, moved 16.375 units right (x 58.375 to 65.0)
        // and 0.875 units up (centre line y 43.0625).
        rightEyePath.moveTo(
            65.0f,
            43.0625f
        );
        rightEyePath.cubicTo(
            65.0f,
            47.3346f,
            58.375f,
            47.3346f,
            58.375f,
            43.0625f
        );
        rightEyePath.cubicTo(
            58.375f,
            38.7904f,
            65.0f,
            38.7904f,
            65.0f,
            43.0625f
        );
        rightEyePath.close();
        rightEyePath.setFillType(Path.FillType.WINDING);
        rightEyePaint.setStyle(Paint.Style.FILL);
        rightEyePaint.setColor(mainColor);
        paints.add(rightEyePaint);

        mouthPaint = new Paint();
        mouthPath = new PathBuilder();
        // This is a third dot of the same size, on the left eye's line y 43.9375 and moved 32.75
        // units right (x 74.75 to 81.375).
        mouthPath.moveTo(
            81.375f,
            43.9375f
        );
        mouthPath.cubicTo(
            81.375f,
            48.2096f,
            74.75f,
            48.2096f,
            74.75f,
            43.9375f
        );
        mouthPath.cubicTo(
            74.75f,
            39.6654f,
            81.375f,
            39.6654f,
            81.375f,
            43.9375f
        );
        mouthPath.close();
        mouthPath.setFillType(Path.FillType.WINDING);
        mouthPaint.setStyle(Paint.Style.FILL);
        mouthPaint.setColor(mainColor);
        paints.add(mouthPaint);

    }

    @Override
    public final void drawContent(Canvas canvas) {
        // It runs before every drawPath call, and its arguments match the 130 by 96 dp intrinsic
        // size; each following drawPath paints over the shapes drawn before it.
        drawScaled(130.0f, 96.0f, canvas);
        canvas.drawPath(bodyPath.path, bodyPaint);
        canvas.drawPath(accentPath.path, accentPaint);
        canvas.drawPath(detailPath.path, detailPaint);
        canvas.drawPath(outlinePath.path, outlinePaint);
        canvas.drawPath(leftEyePath.path, leftEyePaint);
        canvas.drawPath(rightEyePath.path, rightEyePaint);
        canvas.drawPath(mouthPath.path, mouthPaint);
    }

    @Override
    public final int getIntrinsicHeight() {
        // Height and width pass 96 and 130 through the same two helpers; keep them equal to the
        // drawScaled arguments if the design size changes.
        return DimenUtils3.toInt(DpConverter.toPx(96));
    }

    @Override
    public final int getIntrinsicWidth() {
        return DimenUtils3.toInt(DpConverter.toPx(130));
    }

}
