/*
 * Builds a fixed vector icon out of seven filled path layers on a 62 by 62 unit grid and draws
 * them in a set order. The constructor traces every shape into the drawable's PathBuilder fields,
 * gives each layer a fill style and colour, and registers each Paint with the inherited paints
 * list. drawContent then calls drawScaled, clips to a 62 by 62 rectangle and paints the layers
 * from back to front. Three of the colours come from the caller; the detail, shadow and dot layers
 * share one fixed colour.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import kotlin.math.MathKt;

/**
 * The width and height from getIntrinsicWidth and getIntrinsicHeight, and every coordinate traced
 * in the constructor, use the same 62 unit size, so the shapes fill the icon's bounds.
 */
public final class ShapeIconDrawable extends BasePathDrawable {

    /**
     * Java runs the field initializers below before this body, so every PathBuilder and Paint used
     * here already exists. accentColor is applied to two layers, the accent bar and the frame,
     * while leafColor and mainColor each colour one layer.
     */
    public ShapeIconDrawable(int accentColor, int leafColor, int mainColor) {
        new Paint();
        // The clip is a single rectangle added with 62 and 62, matching the design size that
        // drawContent passes to drawScaled.
        final PathBuilder path1 = clipPath;
        path1.addRect(62.0f, 62.0f, Path.Direction.CW);
        final PathBuilder path2 = mainShape;
        path2.moveTo(41.0244f, 40.7695f);
        path2.cubicTo(42.3728f, 41.4552f, 43.7889f, 42.0427f, 45.1685f, 42.6633f);
        path2.lineTo(51.6111f, 45.5664f);
        path2.cubicTo(52.4394f, 45.9313f, 53.2654f, 46.3015f, 54.089f, 46.677f);
        path2.cubicTo(54.595f, 46.904f, 55.1114f, 47.1167f, 55.603f, 47.3738f);
        path2.cubicTo(53.9054f, 48.3657f, 52.2192f, 49.4102f, 50.483f, 50.3319f);
        path2.cubicTo(50.7239f, 50.8277f, 51.0334f, 51.3071f, 51.3087f, 51.7856f);
        path2.cubicTo(51.8861f, 52.7733f, 52.458f, 53.7643f, 53.0244f, 54.7583f);
        path2.cubicTo(52.8548f, 54.8367f, 52.6969f, 54.9367f, 52.5372f, 55.0331f);
        path2.cubicTo(51.3664f, 55.7976f, 50.095f, 56.4157f, 48.9336f, 57.1931f);
        path2.cubicTo(48.0454f, 55.806f, 47.2125f, 54.3754f, 46.3656f, 52.9625f);
        path2.cubicTo(44.867f, 54.1552f, 43.2826f, 55.244f, 41.7878f, 56.4405f);
        path2.cubicTo(41.72f, 55.8521f, 41.7067f, 55.2517f, 41.677f, 54.6603f);
        path2.lineTo(41.5188f, 51.4312f);
        path2.lineTo(41.2657f, 45.7516f);
        path2.cubicTo(41.1872f, 44.0915f, 41.0784f, 42.4305f, 41.0244f, 40.7695f);
        path2.close();
        // mainShape is one closed subpath, so WINDING simply fills its whole outline.
        path2.setFillType(Path.FillType.WINDING);
        final Paint paint1 = mainPaint;
        paint1.setStyle(Paint.Style.FILL);
        paint1.setColor(mainColor);
        // Each paint is appended to the inherited paints list only after its style and colour are
        // set. The seven appends in this constructor follow the same order that drawContent draws
        // the layers in.
        paints.add(paint1);
        final PathBuilder path3 = accentShape;
        path3.moveTo(39.0625f, 50.248f);
        path3.lineTo(19.0625f, 51.248f);
        path3.lineTo(18.9375f, 48.752f);
        path3.lineTo(38.9375f, 47.752f);
        path3.lineTo(39.0625f, 50.248f);
        path3.close();
        // The accent bar is a single closed four-sided subpath.
        path3.setFillType(Path.FillType.WINDING);
        final Paint paint2 = accentPaint;
        paint2.setStyle(Paint.Style.FILL);
        // The accent bar and the frame both take accentColor, so a change to that argument
        // recolours both layers.
        paint2.setColor(accentColor);
        paints.add(paint2);
        final PathBuilder path4 = frameShape;
        path4.moveTo(59.249f, 13.4629f);
        path4.cubicTo(59.2808f, 14.5288f, 59.3117f, 15.701f, 59.3447f, 16.9512f);
        path4.cubicTo(60.2625f, 16.8841f, 61.1165f, 16.8189f, 61.8965f, 16.7539f);
        path4.lineTo(62.1035f, 19.2461f);
        path4.cubicTo(61.2817f, 19.3146f, 60.3794f, 19.3835f, 59.4082f, 19.4541f);
        path4.cubicTo(59.5254f, 24.2741f, 59.6347f, 29.8704f, 59.6748f, 34.9277f);
        path4.cubicTo(59.704f, 38.6092f, 59.6978f, 42.0154f, 59.6338f, 44.6318f);
        path4.cubicTo(59.6018f, 45.9383f, 59.5557f, 47.0623f, 59.4902f, 47.9307f);
        path4.cubicTo(59.4576f, 48.3639f, 59.4191f, 48.7484f, 59.373f, 49.0674f);
        path4.cubicTo(59.3312f, 49.3569f, 59.2694f, 49.6906f, 59.1602f, 49.9639f);
        path4.lineTo(56.8398f, 49.0361f);
        path4.cubicTo(56.8307f, 49.0589f, 56.8595f, 48.9794f, 56.8984f, 48.71f);
        path4.cubicTo(56.9332f, 48.4693f, 56.9666f, 48.1473f, 56.9971f, 47.7432f);
        path4.cubicTo(57.0579f, 46.9365f, 57.1032f, 45.8609f, 57.1348f, 44.5713f);
        path4.cubicTo(57.1978f, 41.9951f, 57.2039f, 38.6198f, 57.1748f, 34.9473f);
        path4.cubicTo(57.1351f, 29.9457f, 57.0283f, 24.4114f, 56.9121f, 19.6279f);
        path4.cubicTo(50.9742f, 20.0224f, 43.2164f, 20.4269f, 35.5527f, 20.749f);
        path4.cubicTo(29.3704f, 21.0089f, 23.4245f, 20.9664f, 18.0586f, 20.8809f);
        path4.cubicTo(14.6921f, 20.8272f, 11.5684f, 20.7562f, 8.75f, 20.7314f);
        path4.horizontalLineTo(29.0f);
        path4.verticalLineTo(6.25f);
        path4.horizontalLineTo(20.7256f);
        path4.cubicTo(5.48038f, 20.7282f, 4.73864f, 20.7348f, 4.02637f, 20.75f);
        path4.lineTo(3.97363f, 18.25f);
        path4.cubicTo(4.70274f, 18.2345f, 5.46237f, 18.2281f, 6.25f, 18.2256f);
        path4.horizontalLineTo(13.25f);
        path4.verticalLineTo(20.0f);
        path4.cubicTo(23.9752f, 13.25f, 46.946f, 12.5848f, 57.9619f, 12.251f);
        path4.lineTo(59.2119f, 12.2129f);
        path4.lineTo(59.249f, 13.4629f);
        path4.close();
        // A second subpath of the frame begins here. With EVEN_ODD set below, areas covered by
        // both subpaths count twice and are left unfilled.
        path4.moveTo(56.7852f, 14.7861f);
        path4.cubicTo(45.3937f, 15.1291f, 23.8775f, 15.75f, 20.0f, 15.75f);
        path4.verticalLineTo(8.75f);
        path4.horizontalLineTo(18.2314f);
        path4.cubicTo(11.6068f, 18.2566f, 14.7559f, 18.3286f, 18.0986f, 18.3818f);
        path4.cubicTo(23.4516f, 18.4671f, 29.3391f, 18.5077f, 35.4473f, 18.251f);
        path4.cubicTo(43.1495f, 17.9273f, 50.9294f, 17.5195f, 56.8467f, 17.125f);
        path4.cubicTo(56.8252f, 16.3102f, 56.8063f, 15.528f, 56.7852f, 14.7861f);
        path4.close();
        // EVEN_ODD is needed because the frame has two subpaths; changing it to WINDING could fill
        // regions that even-odd leaves as gaps.
        path4.setFillType(Path.FillType.EVEN_ODD);
        final Paint paint3 = framePaint;
        paint3.setStyle(Paint.Style.FILL);
        paint3.setColor(accentColor);
        paints.add(paint3);
        // The leaf outline is one closed subpath; its inward curves around the 9.5 to 21 x range
        // form the notch rather than a separate hole.
        final PathBuilder path5 = leafShape;
        path5.moveTo(38.2515f, 17.0283f);
        path5.lineTo(38.9634f, 25.3701f);
        path5.cubicTo(35.2277f, 25.6924f, 31.5417f, 25.0848f, 28.2154f, 23.3008f);
        path5.lineTo(29.4126f, 37.3125f);
        path5.cubicTo(30.0797f, 45.1224f, 24.2889f, 51.995f, 16.479f, 52.6621f);
        path5.cubicTo(8.66947f, 53.3289f, 1.79765f, 47.538f, 1.13039f, 39.7285f);
        path5.cubicTo(0.367134f, 30.7892f, 8.04388f, 23.8169f, 16.6802f, 24.3887f);
        path5.lineTo(17.4214f, 33.0645f);
        path5.cubicTo(13.4705f, 32.0372f, 9.0801f, 34.4096f, 9.47317f, 39.0156f);
        path5.cubicTo(9.74674f, 42.218f, 12.5648f, 44.5928f, 15.7671f, 44.3193f);
        path5.cubicTo(18.9693f, 44.0456f, 21.3432f, 41.2276f, 21.0698f, 38.0254f);
        path5.lineTo(18.5171f, 8.14258f);
        path5.lineTo(26.8599f, 7.42969f);
        path5.cubicTo(27.3673f, 13.3229f, 32.2838f, 17.5432f, 38.2515f, 17.0283f);
        path5.close();
        path5.setFillType(Path.FillType.EVEN_ODD);
        final Paint paint4 = leafPaint;
        paint4.setStyle(Paint.Style.FILL);
        paint4.setColor(leafColor);
        paints.add(paint4);
        final PathBuilder path6 = detailShape;
        path6.moveTo(32.5498f, 28.7744f);
        path6.cubicTo(33.0097f, 29.0926f, 33.4614f, 29.3722f, 33.9492f, 29.6963f);
        path6.lineTo(34.3965f, 29.9932f);
        path6.lineTo(34.0684f, 30.4189f);
        path6.cubicTo(33.1399f, 31.6206f, 32.2664f, 32.8721f, 31.3652f, 34.1211f);
        path6.cubicTo(30.8574f, 34.825f, 30.3544f, 35.4244f, 29.9229f, 36.1006f);
        path6.lineTo(29.9111f, 36.1201f);
        path6.lineTo(29.8965f, 36.1387f);
        path6.cubicTo(29.2459f, 36.9768f, 28.6468f, 37.8488f, 28.0078f, 38.7305f);
        path6.lineTo(28.0068f, 38.7314f);
        path6.lineTo(24.3486f, 43.7578f);
        path6.lineTo(23.9414f, 43.4443f);
        path6.cubicTo(23.5167f, 43.1165f, 23.0673f, 42.832f, 22.5889f, 42.5049f);
        path6.lineTo(22.1641f, 42.2148f);
        path6.lineTo(29.0039f, 32.8027f);
        path6.lineTo(29.0088f, 32.7959f);
        path6.cubicTo(29.4887f, 32.1584f, 29.95f, 31.5047f, 30.4209f, 30.8438f);
        path6.cubicTo(30.8899f, 30.1854f, 31.3673f, 29.5213f, 31.8721f, 28.877f);
        path6.lineTo(32.1631f, 28.5059f);
        path6.lineTo(32.5498f, 28.7744f);
        path6.close();
        path6.setFillType(Path.FillType.EVEN_ODD);
        final Paint paint5 = detailPaint;
        paint5.setStyle(Paint.Style.FILL);
        // The detail, shadow and dot layers all use this fixed ARGB value, not a constructor
        // argument, so the caller cannot recolour them.
        paint5.setColor(-10079243);
        paints.add(paint5);
        final PathBuilder path7 = shadowShape;
        path7.moveTo(29.0078f, 38.2471f);
        path7.cubicTo(29.7685f, 36.8293f, 31.4017f, 36.0834f, 32.9912f, 36.4707f);
        path7.cubicTo(34.6863f, 36.884f, 35.8333f, 38.4644f, 35.7012f, 40.2041f);
        path7.cubicTo(35.5688f, 41.9441f, 34.1953f, 43.3323f, 32.457f, 43.4844f);
        path7.cubicTo(30.7188f, 43.6361f, 29.1265f, 42.5069f, 28.6943f, 40.8164f);
        path7.cubicTo(28.5009f, 40.059f, 28.5613f, 39.2585f, 28.8672f, 38.5391f);
        path7.lineTo(29.0078f, 38.2471f);
        path7.close();
        // This inner subpath lies inside the outer one traced above it. Under EVEN_ODD its area is
        // left empty, so the shadow draws as a ring.
        path7.moveTo(31.9746f, 38.7871f);
        path7.cubicTo(31.3523f, 38.8815f, 30.921f, 39.4585f, 31.0068f, 40.082f);
        path7.cubicTo(31.0929f, 40.7053f, 31.6636f, 41.1436f, 32.2881f, 41.0664f);
        path7.cubicTo(32.6998f, 41.0154f, 33.0527f, 40.7468f, 33.2109f, 40.3633f);
        path7.cubicTo(33.3689f, 39.98f, 33.3084f, 39.5412f, 33.0527f, 39.2148f);
        path7.cubicTo(32.7967f, 38.8884f, 32.3847f, 38.7251f, 31.9746f, 38.7871f);
        path7.close();
        path7.setFillType(Path.FillType.EVEN_ODD);
        final Paint paint6 = shadowPaint;
        paint6.setStyle(Paint.Style.FILL);
        paint6.setColor(-10079243);
        paints.add(paint6);
        final PathBuilder path8 = dotShape;
        path8.moveTo(23.9639f, 29.1221f);
        path8.cubicTo(25.9493f, 29.0765f, 27.5966f, 30.6492f, 27.6426f, 32.6348f);
        path8.cubicTo(27.6883f, 34.62f, 26.1162f, 36.267f, 24.1309f, 36.3135f);
        path8.cubicTo(22.1448f, 36.3599f, 20.4971f, 34.7869f, 20.4512f, 32.8008f);
        path8.cubicTo(20.4052f, 30.8149f, 21.978f, 29.1679f, 23.9639f, 29.1221f);
        path8.close();
        // Like the shadow, the dot has an outer and an inner subpath, and even-odd filling leaves
        // the inner one open, giving a ring around a hole.
        path8.moveTo(23.9727f, 31.541f);
        path8.cubicTo(23.3276f, 31.579f, 22.8357f, 32.1334f, 22.875f, 32.7783f);
        path8.cubicTo(22.9145f, 33.4233f, 23.4704f, 33.9139f, 24.1152f, 33.873f);
        path8.cubicTo(24.758f, 33.8322f, 25.2464f, 33.2787f, 25.207f, 32.6357f);
        path8.cubicTo(25.1676f, 31.993f, 24.6156f, 31.5032f, 23.9727f, 31.541f);
        path8.close();
        path8.setFillType(Path.FillType.EVEN_ODD);
        final Paint paint7 = dotPaint;
        paint7.setStyle(Paint.Style.FILL);
        paint7.setColor(-10079243);
        paints.add(paint7);
    }

    /**
     * The 62 dp design size is converted to pixels and rounded to the nearest whole number. For
     * example, a converted value of 162.75 returns 163.
     */
    @Override
    public final int getIntrinsicHeight() {
        return MathKt.roundToInt(DpConverter2.dpToPx(62));
    }

    /**
     * This uses the same conversion as the height, so the intrinsic size is always square.
     */
    @Override
    public final int getIntrinsicWidth() {
        return MathKt.roundToInt(DpConverter2.dpToPx(62));
    }

    @Override
    public final void drawContent(Canvas canvas) {
        // drawScaled receives the same 62 by 62 size as the clip rectangle and the path
        // coordinates. It runs before the clip and any path is drawn.
        drawScaled(62f, 62f, canvas);
        // Clipping to the 62 by 62 rectangle keeps any part of a path outside that area from being
        // painted.
        canvas.clipPath(clipPath.path);
        // Layers are painted back to front, so later paths cover earlier ones where they overlap.
        // Reordering these calls changes which shape shows on top, for example the dot over the
        // leaf.
        canvas.drawPath(mainShape.path, mainPaint);
        canvas.drawPath(accentShape.path, accentPaint);
        canvas.drawPath(frameShape.path, framePaint);
        canvas.drawPath(leafShape.path, leafPaint);
        canvas.drawPath(detailShape.path, detailPaint);
        canvas.drawPath(shadowShape.path, shadowPaint);
        canvas.drawPath(dotShape.path, dotPaint);
    }

    /**
     * Each Paint below is paired with the PathBuilder declared after it. The constructor fills in
     * both, and drawContent reads the builder's path with its paint.
     */
    public final Paint accentPaint = new Paint();
    public final PathBuilder accentShape = new PathBuilder();
    public final Paint framePaint = new Paint();
    public final PathBuilder frameShape = new PathBuilder();
    public final Paint leafPaint = new Paint();
    public final PathBuilder leafShape = new PathBuilder();
    public final Paint detailPaint = new Paint();
    public final PathBuilder detailShape = new PathBuilder();
    public final Paint shadowPaint = new Paint();
    public final PathBuilder shadowShape = new PathBuilder();
    public final Paint dotPaint = new Paint();
    public final PathBuilder dotShape = new PathBuilder();
    public final Paint mainPaint = new Paint();
    public final PathBuilder mainShape = new PathBuilder();
    /**
     * clipPath is only used to limit drawing and has no Paint. For that reason it is not added to
     * the paints list.
     */
    public final PathBuilder clipPath = new PathBuilder();
}
