/*
 * Draws a fixed vector icon: the constructor records five filled shapes as path commands in a 62
 * by 62 unit space, each paired with its own paint, and drawContent replays them onto a canvas.
 * The two shapes tinted with leafColor are painted first and the three tinted with frameColor
 * after, so the frame covers them wherever they overlap. Each paint is appended to the inherited
 * paints list in the same order its path is drawn. Both intrinsic sizes come from the value 62
 * passed through DpConverter2.toPx and rounded.
 */
package app.ui;

import kotlin.math.MathKt;

public final class PathIcon extends app.ui.BasePathDrawable {

  /**
   * Used only to clip the canvas in drawContent. It is built from the same 62 units that
   * drawContent passes to scaleCanvas.
   */
  public final app.ui.PathBuilder clipPath;
  /**
   * Each paint field is paired with the path field after it, and drawContent always draws a path
   * with its own paint.
   */
  public final android.graphics.Paint outerPaint;
  public final app.ui.PathBuilder outerPath;
  public final android.graphics.Paint innerPaint;
  public final app.ui.PathBuilder innerPath;
  public final android.graphics.Paint framePaint;
  public final app.ui.PathBuilder framePath;
  public final android.graphics.Paint dotPaint;
  public final app.ui.PathBuilder dotPath;
  public final android.graphics.Paint dotPaint2;
  public final app.ui.PathBuilder dotPath2;

  public PathIcon (int frameColor, int leafColor) {
    new android.graphics.Paint();

    this.clipPath = new app.ui.PathBuilder();
    clipPath.addRect(62f, 62f, android.graphics.Path.Direction.CW);

    // Outer leaf shape, a single closed contour. Its edge follows almost the same coordinates as
    // the second contour of framePath (34.0043, 19.2558 here against 34.0049, 19.2559 there), so
    // it fills the opening that contour cuts in the frame.
    this.outerPaint = new android.graphics.Paint();
    this.outerPath = new app.ui.PathBuilder();
    outerPath.moveTo(34.0043f, 19.2558f);
    outerPath.cubicTo(34.0043f, 19.2558f, 34.7939f, 23.8576f, 35.0561f, 26.6113f);
    outerPath.cubicTo(34.7402f, 26.6677f, 34.425f, 26.7264f, 34.1117f, 26.789f);
    outerPath.cubicTo(32.0638f, 27.1985f, 31.2324f, 28.3085f, 30.9487f, 30.2607f);
    outerPath.cubicTo(30.6329f, 32.4323f, 30.5818f, 34.6204f, 30.5561f, 36.7207f);
    outerPath.cubicTo(30.5121f, 39.9819f, 30.6204f, 43.244f, 30.8803f, 46.4951f);
    // Draws a vertical line to y 46.501 and keeps x at 30.8803. framePath repeats the same short
    // step at 30.8809.
    outerPath.verticalLineTo(46.501f);
    outerPath.cubicTo(30.9464f, 47.2766f, 31.0237f, 47.9602f, 31.1342f, 48.5615f);
    outerPath.cubicTo(31.0439f, 48.5958f, 30.9508f, 48.6263f, 30.8539f, 48.6474f);
    outerPath.cubicTo(29.3365f, 48.9787f, 27.8382f, 49.2788f, 26.4994f, 49.5f);
    outerPath.cubicTo(22.3233f, 50.19f, 16.1391f, 50.9216f, 12.9936f, 51.2783f);
    outerPath.cubicTo(11.8936f, 51.4026f, 10.9065f, 50.6054f, 10.7953f, 49.5039f);
    outerPath.cubicTo(10.4749f, 46.3276f, 9.85338f, 40.0207f, 9.49943f, 35.5f);
    outerPath.cubicTo(9.18941f, 31.5403f, 9.25104f, 26.2371f, 9.35002f, 22.6133f);
    outerPath.cubicTo(17.5922f, 20.5012f, 33.8847f, 19.2649f, 34.0043f, 19.2558f);
    outerPath.close();
    outerPath.setFillType(android.graphics.Path.FillType.WINDING);
    outerPaint.setStyle(android.graphics.Paint.Style.FILL);
    outerPaint.setColor(leafColor);
    // The order of additions to paints matches the draw order in drawContent: outer, inner, frame,
    // dot, dot2.
    paints.add(outerPaint);

    // Two contours under even-odd filling. A point inside the second contour that is also inside
    // the first is crossed by both outlines, an even count, so it stays unfilled and leaves a hole
    // in the shape.
    this.innerPaint = new android.graphics.Paint();
    this.innerPath = new app.ui.PathBuilder();
    innerPath.moveTo(20.309f, 6.76463f);
    innerPath.cubicTo(24.1779f, 6.16943f, 26.8478f, 8.15916f, 28.5209f, 10.5293f);
    innerPath.cubicTo(29.6019f, 12.0607f, 30.3164f, 13.8065f, 30.7563f, 15.2812f);
    innerPath.cubicTo(32.5886f, 15.1739f, 34.2372f, 15.1011f, 35.3793f, 15.0566f);
    innerPath.cubicTo(36.3252f, 15.0198f, 37.155f, 15.6567f, 37.3676f, 16.5791f);
    innerPath.cubicTo(37.8344f, 18.6053f, 38.6659f, 22.3036f, 39.391f, 26.0166f);
    // The edge from 37.5463, 26.2275 back to 35.0004, 16.75 matches framePath's edge from 35.001,
    // 16.75 to 37.5469, 26.2275, traced in the opposite direction, so the two shapes meet along a
    // shared seam.
    innerPath.cubicTo(38.7735f, 26.0774f, 38.1582f, 26.1482f, 37.5463f, 26.2275f);
    innerPath.cubicTo(37.3289f, 23.4835f, 36.8171f, 20.167f, 36.2143f, 17.7031f);
    innerPath.cubicTo(36.071f, 17.1177f, 35.6031f, 16.75f, 35.0004f, 16.75f);
    innerPath.cubicTo(28.0851f, 16.7495f, 15.2105f, 19.113f, 9.42619f, 20.248f);
    innerPath.cubicTo(9.42933f, 20.1644f, 9.43195f, 20.0833f, 9.43498f, 20.0049f);
    innerPath.cubicTo(9.46952f, 19.1116f, 10.0973f, 18.3626f, 10.9701f, 18.1699f);
    innerPath.cubicTo(11.5961f, 18.0318f, 12.3898f, 17.8586f, 13.2865f, 17.6699f);
    innerPath.cubicTo(13.3997f, 16.054f, 13.7011f, 14.2094f, 14.309f, 12.5049f);
    innerPath.cubicTo(15.2416f, 9.89021f, 17.0363f, 7.26832f, 20.309f, 6.76463f);
    innerPath.close();
    // Second contour of innerPath. It becomes a hole only because of the EVEN_ODD fill type set
    // below. With WINDING, how it is filled would depend on which way the contour is wound.
    innerPath.moveTo(26.478f, 11.9707f);
    innerPath.cubicTo(25.151f, 10.0912f, 23.3196f, 8.83063f, 20.6889f, 9.23533f);
    innerPath.cubicTo(18.7625f, 9.53199f, 17.4735f, 11.0768f, 16.6645f, 13.3447f);
    innerPath.cubicTo(16.2281f, 14.5684f, 15.9725f, 15.9058f, 15.8422f, 17.1484f);
    innerPath.cubicTo(18.0569f, 16.7097f, 20.4898f, 16.2673f, 22.4994f, 16.0f);
    innerPath.cubicTo(24.2087f, 15.7726f, 26.2182f, 15.5927f, 28.1869f, 15.4502f);
    innerPath.cubicTo(27.8055f, 14.3162f, 27.248f, 13.0616f, 26.478f, 11.9707f);
    innerPath.close();
    innerPath.setFillType(android.graphics.Path.FillType.EVEN_ODD);
    innerPaint.setStyle(android.graphics.Paint.Style.FILL);
    innerPaint.setColor(leafColor);
    paints.add(innerPaint);

    // Frame outline with several cut-out contours. EVEN_ODD makes every contour that lies inside
    // the first one an unfilled opening. If the fill type changes, these openings may fill in and
    // hide the leaf shapes drawn beneath.
    this.framePaint = new android.graphics.Paint();
    this.framePath = new app.ui.PathBuilder();
    framePath.moveTo(41.0918f, 19.8994f);
    framePath.cubicTo(40.7204f, 17.3009f, 43.5306f, 15.0926f, 46.0117f, 16.166f);
    framePath.cubicTo(47.7119f, 16.9019f, 48.4634f, 18.8775f, 49.0029f, 20.5107f);
    framePath.cubicTo(49.9727f, 19.2087f, 51.4081f, 17.8091f, 53.126f, 17.7227f);
    framePath.cubicTo(55.5078f, 17.603f, 56.7888f, 20.2358f, 55.8486f, 22.2324f);
    framePath.cubicTo(55.4277f, 23.1258f, 54.6813f, 23.9356f, 53.8945f, 24.6221f);
    framePath.cubicTo(53.5122f, 24.9556f, 52.9993f, 25.3238f, 52.4385f, 25.6934f);
    framePath.cubicTo(52.5955f, 25.697f, 52.7526f, 25.6992f, 52.9092f, 25.7031f);
    framePath.cubicTo(57.5756f, 25.8204f, 60.3659f, 25.9855f, 60.8057f, 30.3721f);
    framePath.cubicTo(61.5471f, 35.5386f, 61.4811f, 40.736f, 61.1758f, 45.9297f);
    framePath.cubicTo(60.9808f, 49.5107f, 60.32f, 52.4793f, 55.7646f, 52.3857f);
    framePath.cubicTo(55.7646f, 52.3857f, 43.0887f, 52.9338f, 36.8027f, 52.5303f);
    framePath.cubicTo(35.4803f, 52.4499f, 34.4669f, 52.2803f, 33.6846f, 51.9951f);
    framePath.cubicTo(31.0029f, 52.8004f, 25.0659f, 53.839f, 20.374f, 54.5059f);
    framePath.cubicTo(17.2956f, 54.9434f, 14.0661f, 55.4227f, 10.9473f, 55.1211f);
    framePath.cubicTo(10.2211f, 55.0508f, 9.46823f, 54.9112f, 8.89453f, 54.5938f);
    framePath.cubicTo(8.07344f, 54.1392f, 7.67995f, 53.1758f, 7.4082f, 52.3271f);
    framePath.cubicTo(7.11567f, 51.4134f, 6.87692f, 50.2411f, 6.67773f, 48.9238f);
    framePath.cubicTo(6.27776f, 46.2787f, 6.0117f, 42.8676f, 5.83789f, 39.3643f);
    framePath.cubicTo(5.49011f, 32.3542f, 5.60931f, 21.9948f, 5.60938f, 21.9893f);
    framePath.cubicTo(5.60938f, 21.1874f, 5.99986f, 21.0f, 6.47852f, 20.8428f);
    framePath.cubicTo(6.47852f, 20.8428f, 25.9005f, 16.7493f, 35.001f, 16.75f);
    framePath.cubicTo(35.6037f, 16.7501f, 36.0716f, 17.1177f, 36.2148f, 17.7031f);
    framePath.cubicTo(36.8177f, 20.167f, 37.3294f, 23.4835f, 37.5469f, 26.2275f);
    framePath.cubicTo(40.0052f, 25.909f, 42.516f, 25.7474f, 45.0244f, 25.6787f);
    framePath.cubicTo(44.1258f, 24.9262f, 43.2585f, 24.1196f, 42.7607f, 23.4434f);
    framePath.cubicTo(41.9853f, 22.3897f, 41.2685f, 21.1348f, 41.0918f, 19.8994f);
    framePath.close();
    // Opening that matches the outline of outerPath, which shows through the frame here.
    framePath.moveTo(34.0049f, 19.2559f);
    framePath.cubicTo(33.9296f, 19.2615f, 15.7886f, 20.6338f, 8.08398f, 22.9629f);
    framePath.cubicTo(8.00973f, 26.2159f, 8.0213f, 32.9375f, 8.33398f, 39.2402f);
    framePath.cubicTo(8.50642f, 42.7159f, 8.76824f, 46.0289f, 9.14941f, 48.5498f);
    framePath.cubicTo(9.36459f, 49.9728f, 9.68242f, 51.3295f, 10.1914f, 52.6729f);
    framePath.cubicTo(13.4986f, 52.7256f, 16.7452f, 52.4961f, 20.0225f, 52.0303f);
    framePath.cubicTo(23.9244f, 51.4756f, 28.6437f, 50.6686f, 31.5283f, 49.9814f);
    framePath.cubicTo(31.1671f, 49.1074f, 31.0059f, 47.9687f, 30.8809f, 46.501f);
    framePath.verticalLineTo(46.4951f);
    framePath.cubicTo(30.6209f, 43.244f, 30.5127f, 39.9819f, 30.5566f, 36.7207f);
    framePath.cubicTo(30.5823f, 34.6204f, 30.6334f, 32.4324f, 30.9492f, 30.2607f);
    framePath.cubicTo(31.233f, 28.3084f, 32.0641f, 27.1984f, 34.1123f, 26.7891f);
    framePath.cubicTo(34.4257f, 26.7264f, 34.7407f, 26.6678f, 35.0566f, 26.6113f);
    framePath.cubicTo(34.7945f, 23.8576f, 34.0049f, 19.2559f, 34.0049f, 19.2559f);
    framePath.close();
    // Large opening in the lower right. The straight segments that follow carve a notch into it,
    // and that notch leaves solid frame bars between this opening and the next one.
    framePath.moveTo(52.8467f, 28.2021f);
    framePath.cubicTo(46.8566f, 28.0516f, 40.4804f, 28.0666f, 34.6025f, 29.2412f);
    framePath.cubicTo(33.6203f, 29.4375f, 33.5449f, 29.7392f, 33.4229f, 30.6201f);
    framePath.cubicTo(33.1332f, 32.6119f, 33.0823f, 34.6528f, 33.0566f, 36.7529f);
    framePath.cubicTo(33.0137f, 39.9343f, 33.1187f, 43.1175f, 33.3721f, 46.2891f);
    framePath.cubicTo(33.5817f, 48.5472f, 33.8923f, 49.7954f, 36.4648f, 50.001f);
    framePath.cubicTo(39.8414f, 50.2417f, 45.0889f, 50.1914f, 49.2158f, 50.0967f);
    // The bars are about 2.5 units wide. For example, the vertical edges at x 48.75 and 51.25 give
    // 51.25 − 48.75 = 2.5.
    framePath.lineTo(49.0117f, 41.3154f);
    framePath.lineTo(34.5889f, 42.873f);
    framePath.lineTo(34.3203f, 40.3867f);
    framePath.lineTo(48.9541f, 38.8076f);
    framePath.lineTo(48.75f, 30.0293f);
    framePath.lineTo(51.25f, 29.9707f);
    framePath.lineTo(51.4492f, 38.5381f);
    framePath.lineTo(58.875f, 37.7373f);
    framePath.cubicTo(58.8266f, 35.3837f, 58.6644f, 33.0331f, 58.3262f, 30.6895f);
    framePath.lineTo(58.3232f, 30.667f);
    framePath.lineTo(58.3203f, 30.6436f);
    framePath.cubicTo(58.0216f, 27.8292f, 55.5213f, 28.2693f, 52.8467f, 28.2021f);
    framePath.close();
    // Smaller opening below the horizontal bar and to the right of the vertical bar. It meets the
    // previous opening only along those bars.
    framePath.moveTo(51.5068f, 41.0459f);
    framePath.lineTo(51.7158f, 50.0312f);
    framePath.cubicTo(53.9588f, 49.9645f, 55.4746f, 49.9023f, 55.4746f, 49.9023f);
    framePath.cubicTo(58.6152f, 50.0755f, 58.5511f, 48.1568f, 58.6797f, 45.7891f);
    framePath.verticalLineTo(45.7832f);
    framePath.cubicTo(58.7881f, 43.939f, 58.8651f, 42.0938f, 58.8857f, 40.25f);
    framePath.lineTo(51.5068f, 41.0459f);
    framePath.close();
    // Two small closed loops near the top of the first contour. Even-odd leaves them unfilled
    // wherever they fall inside it.
    framePath.moveTo(45.0186f, 18.4609f);
    framePath.cubicTo(44.3046f, 18.1522f, 43.4611f, 18.8081f, 43.5664f, 19.5459f);
    framePath.cubicTo(43.8733f, 21.6886f, 46.1307f, 23.7522f, 47.7129f, 25.0137f);
    framePath.cubicTo(47.2407f, 23.3588f, 46.8915f, 19.272f, 45.0186f, 18.4609f);
    framePath.close();
    framePath.moveTo(53.5869f, 21.167f);
    framePath.cubicTo(54.1772f, 19.9134f, 52.7488f, 20.3134f, 52.209f, 20.7383f);
    framePath.cubicTo(50.9977f, 21.6918f, 50.2143f, 23.0823f, 49.7305f, 24.5215f);
    framePath.cubicTo(51.082f, 23.7125f, 52.8837f, 22.6592f, 53.5869f, 21.167f);
    framePath.close();
    framePath.setFillType(android.graphics.Path.FillType.EVEN_ODD);
    framePaint.setStyle(android.graphics.Paint.Style.FILL);
    framePaint.setColor(frameColor);
    paints.add(framePaint);

    // A straight-sided quadrilateral. Its sides measure about 2.5 units, from 6.14355, 16.4277 to
    // 4.85645, 18.5723, and about 5.83 units, with a step of −5 in x and −3 in y. One corner sits
    // at x −0.143555, below zero. The final lineTo returns to the start point, so close adds only
    // a zero-length edge.
    this.dotPaint = new android.graphics.Paint();
    this.dotPath = new app.ui.PathBuilder();
    dotPath.moveTo(6.14355f, 16.4277f);
    dotPath.lineTo(4.85645f, 18.5723f);
    dotPath.lineTo(-0.143555f, 15.5723f);
    dotPath.lineTo(1.14355f, 13.4277f);
    dotPath.lineTo(6.14355f, 16.4277f);
    dotPath.close();
    dotPath.setFillType(android.graphics.Path.FillType.WINDING);
    dotPaint.setStyle(android.graphics.Paint.Style.FILL);
    dotPaint.setColor(frameColor);
    paints.add(dotPaint);

    // Second small quadrilateral, about 2.5 by 4.92 units. Its long side steps −2 in x and −4.5 in
    // y.
    this.dotPaint2 = new android.graphics.Paint();
    this.dotPath2 = new app.ui.PathBuilder();
    dotPath2.moveTo(10.1426f, 12.9922f);
    dotPath2.lineTo(7.85742f, 14.0078f);
    dotPath2.lineTo(5.85742f, 9.50781f);
    dotPath2.lineTo(8.14258f, 8.49219f);
    dotPath2.lineTo(10.1426f, 12.9922f);
    dotPath2.close();
    dotPath2.setFillType(android.graphics.Path.FillType.WINDING);
    dotPaint2.setStyle(android.graphics.Paint.Style.FILL);
    dotPaint2.setColor(frameColor);
    paints.add(dotPaint2);

  }

  /**
   * The 62 by 62 size given to scaleCanvas must match the coordinate space the paths were built
   * in, or the icon is cropped or left with empty margin. The clip is applied before any drawing,
   * so it affects every path. Paths painted later cover earlier ones where they overlap.
   */
  @Override public final void drawContent (android.graphics.Canvas canvas) {
    scaleCanvas(62f, 62f, canvas);
    canvas.clipPath(clipPath.path);
    canvas.drawPath(outerPath.path, outerPaint);
    canvas.drawPath(innerPath.path, innerPaint);
    canvas.drawPath(framePath.path, framePaint);
    canvas.drawPath(dotPath.path, dotPaint);
    canvas.drawPath(dotPath2.path, dotPaint2);
  }

  /**
   * MathKt.roundToInt rounds to the nearest integer, with ties going up, so a converted value of
   * 170.5 gives 171. It throws on NaN. Height and width use the same expression, so the icon's
   * intrinsic size is always square.
   */
  @Override public final int getIntrinsicHeight () {
    return MathKt.roundToInt(DpConverter2.toPx(62));
  }

  @Override public final int getIntrinsicWidth () {
    return MathKt.roundToInt(DpConverter2.toPx(62));
  }
}
