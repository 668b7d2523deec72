/*
 * Draws a fixed vector icon made of five filled shapes laid out in a 130 by 96 unit space. The
 * constructor builds each shape's path and its fill paint, then adds the paint to the inherited
 * paints list. The first four shapes use the selection colour and the last uses the accent colour.
 * drawContent scales the canvas to the bounds and then draws the shapes in construction order, so
 * a later shape covers an earlier one where they overlap. The intrinsic size reports the same 130
 * by 96 proportions in dp.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class IconDrawable3 extends BasePathDrawable {
  /**
   * Each path is paired with the paint of the same ordinal; drawContent relies on that pairing, so
   * a new shape needs a field pair, construction code below and its own drawPath call.
   */
  public final Paint firstPaint = new Paint();
  public final PathBuilder firstPath = new PathBuilder();
  public final Paint secondPaint;
  public final PathBuilder secondPath;
  public final Paint thirdPaint;
  public final PathBuilder thirdPath;
  public final Paint fourthPaint;
  public final PathBuilder fourthPath;
  public final Paint fifthPaint;
  public final PathBuilder fifthPath;

  /**
   * The paths are built once here and not rebuilt afterwards. selectionColour fills the first four
   * shapes and accentColour fills only the fifth.
   */
  public IconDrawable3(int selectionColour, int accentColour) {
    // Every coordinate below is in the 130 by 96 viewport units that drawContent scales from, not
    // in pixels.
    this.firstPath.moveTo(71.1272f, 6.60977f);
    this.firstPath.cubicTo(58.4698f, 2.1315f, 50.6818f, 9.52356f, 48.386f, 13.6504f);
    this.firstPath.lineTo(45.7644f, 12.1919f);
    this.firstPath.cubicTo(48.5545f, 7.17669f, 57.7079f, -1.3203f, 72.1278f, 3.78157f);
    this.firstPath.lineTo(71.1272f, 6.60977f);
    this.firstPath.close();
    // WINDING suits single-contour shapes such as this one, since they have no inner loops that
    // would need to be cut out.
    this.firstPath.setFillType(Path.FillType.WINDING);
    this.firstPaint.setStyle(Paint.Style.FILL);
    this.firstPaint.setColor(selectionColour);
    // Paints are added in drawing order, so the inherited list holds the five paints in the same
    // order that drawContent uses them.
    this.paints.add(this.firstPaint);
    this.secondPaint = new Paint();
    this.secondPath = new PathBuilder();
    // This path has three contours: the outer outline starting here, plus the loops opened at the
    // two later moveTo calls.
    this.secondPath.moveTo(101.238f, 10.3635f);
    this.secondPath.cubicTo(98.0305f, 4.3048f, 88.5626f, 10.34f, 92.9237f, 15.3966f);
    this.secondPath.lineTo(89.3664f, 21.0062f);
    this.secondPath.cubicTo(81.3282f, 19.4351f, 72.4083f, 21.8572f, 67.0569f, 26.9483f);
    this.secondPath.cubicTo(61.0142f, 26.7513f, 55.7104f, 27.0638f, 51.9695f, 27.7763f);
    this.secondPath.cubicTo(45.322f, 29.0425f, 34.7071f, 33.4254f, 39.8357f, 41.9763f);
    this.secondPath.cubicTo(43.4104f, 47.9363f, 51.1128f, 50.8869f, 57.3587f, 53.3294f);
    this.secondPath.lineTo(59.5517f, 50.9573f);
    this.secondPath.cubicTo(53.6519f, 48.7397f, 45.7701f, 46.038f, 42.4084f, 40.4332f);
    this.secondPath.cubicTo(38.6561f, 34.1769f, 48.0571f, 31.5755f, 52.5309f, 30.7233f);
    this.secondPath.cubicTo(59.2494f, 29.4436f, 71.8253f, 29.5093f, 84.4795f, 31.8312f);
    this.secondPath.cubicTo(97.1835f, 34.1623f, 109.53f, 38.6908f, 116.137f, 46.0053f);
    this.secondPath.cubicTo(119.786f, 50.0456f, 119.046f, 53.2492f, 113.944f, 55.0824f);
    this.secondPath.cubicTo(107.244f, 57.489f, 99.5617f, 57.461f, 92.5579f, 57.2439f);
    this.secondPath.cubicTo(93.9209f, 57.0319f, 95.1997f, 56.733f, 96.3028f, 56.3224f);
    this.secondPath.cubicTo(100.418f, 54.7905f, 101.341f, 51.1368f, 98.4281f, 47.8169f);
    this.secondPath.cubicTo(90.1968f, 39.4947f, 74.3346f, 37.04f, 63.4927f, 38.8111f);
    this.secondPath.cubicTo(59.3951f, 39.5667f, 53.8214f, 42.3619f, 56.6637f, 47.2513f);
    this.secondPath.cubicTo(57.4466f, 48.598f, 58.6945f, 49.6334f, 59.9515f, 50.5249f);
    this.secondPath.lineTo(62.0079f, 48.3005f);
    this.secondPath.cubicTo(57.9192f, 45.5239f, 58.8411f, 42.7195f, 64.0367f, 41.7614f);
    this.secondPath.cubicTo(73.7643f, 40.2493f, 88.5573f, 42.0965f, 96.173f, 49.7955f);
    this.secondPath.cubicTo(99.2914f, 53.3497f, 93.1997f, 54.1955f, 90.6812f, 54.4633f);
    this.secondPath.lineTo(89.5674f, 60.1189f);
    this.secondPath.cubicTo(97.8516f, 60.5677f, 107.012f, 60.7602f, 114.958f, 57.9057f);
    this.secondPath.cubicTo(122.009f, 55.3727f, 123.4f, 49.5711f, 118.363f, 43.9944f);
    this.secondPath.cubicTo(115.0f, 40.2709f, 110.387f, 37.2715f, 105.135f, 34.8888f);
    this.secondPath.cubicTo(103.736f, 28.3034f, 98.7043f, 23.7458f, 92.4291f, 21.7784f);
    this.secondPath.lineTo(95.3954f, 17.1007f);
    this.secondPath.cubicTo(99.3784f, 18.6683f, 103.175f, 14.0215f, 101.238f, 10.3635f);
    this.secondPath.close();
    // Second contour: a small closed loop near the top of the outline.
    this.secondPath.moveTo(95.778f, 11.0246f);
    this.secondPath.cubicTo(96.6143f, 10.4596f, 98.1365f, 10.9167f, 98.5867f, 11.7672f);
    this.secondPath.cubicTo(99.2512f, 13.0223f, 97.9344f, 14.8803f, 96.4909f, 14.3079f);
    this.secondPath.cubicTo(95.0443f, 13.7342f, 94.077f, 12.0605f, 95.778f, 11.0246f);
    this.secondPath.close();
    // Third contour: a loop inside the upper body of the outline.
    this.secondPath.moveTo(88.8543f, 23.963f);
    this.secondPath.cubicTo(82.8007f, 22.7609f, 76.2471f, 24.1393f, 71.5881f, 27.1843f);
    this.secondPath.cubicTo(81.7634f, 27.9074f, 92.0461f, 29.7361f, 101.59f, 33.4076f);
    this.secondPath.cubicTo(99.5573f, 27.9799f, 94.3195f, 25.0481f, 88.8543f, 23.963f);
    this.secondPath.close();
    // EVEN_ODD leaves any area covered by both the outer outline and an inner loop unfilled,
    // whatever direction each contour is wound. Under WINDING, loops wound the same way as the
    // outline would be filled in instead.
    this.secondPath.setFillType(Path.FillType.EVEN_ODD);
    this.secondPaint.setStyle(Paint.Style.FILL);
    this.secondPaint.setColor(selectionColour);
    this.paints.add(this.secondPaint);
    this.thirdPaint = new Paint();
    this.thirdPath = new PathBuilder();
    this.thirdPath.moveTo(55.9449f, 18.2135f);
    this.thirdPath.cubicTo(57.0712f, 15.8556f, 61.1309f, 11.3791f, 68.2648f, 13.1f);
    this.thirdPath.lineTo(68.9683f, 10.1836f);
    this.thirdPath.cubicTo(60.0413f, 8.03024f, 54.7696f, 13.7139f, 53.2379f, 16.9204f);
    this.thirdPath.lineTo(55.9449f, 18.2135f);
    this.thirdPath.close();
    this.thirdPath.setFillType(Path.FillType.WINDING);
    this.thirdPaint.setStyle(Paint.Style.FILL);
    this.thirdPaint.setColor(selectionColour);
    this.paints.add(this.thirdPaint);
    this.fourthPaint = new Paint();
    this.fourthPath = new PathBuilder();
    // Single closed loop of two curves, filled solid because it has only one contour.
    this.fourthPath.moveTo(62.4131f, 22.0485f);
    this.fourthPath.cubicTo(59.1913f, 20.1528f, 61.9276f, 15.574f, 65.2899f, 17.3086f);
    this.fourthPath.cubicTo(68.6084f, 19.0207f, 65.7448f, 24.009f, 62.4131f, 22.0485f);
    this.fourthPath.close();
    this.fourthPath.setFillType(Path.FillType.WINDING);
    this.fourthPaint.setStyle(Paint.Style.FILL);
    this.fourthPaint.setColor(selectionColour);
    this.paints.add(this.fourthPaint);
    this.fifthPaint = new Paint();
    this.fifthPath = new PathBuilder();
    // Quadrilateral in the accent colour. Its bottom edge reaches y 95.9991, just inside the 96
    // unit height, so it is not clipped at the lower bound. It is drawn last, so it covers any
    // earlier shapes it overlaps.
    this.fifthPath.moveTo(92.2173f, 46.6628f);
    this.fifthPath.cubicTo(85.5027f, 42.4568f, 76.1525f, 40.9691f, 68.4549f, 41.3266f);
    this.fifthPath.lineTo(21.376f, 92.2491f);
    this.fifthPath.lineTo(82.501f, 95.9991f);
    this.fifthPath.lineTo(92.2173f, 46.6628f);
    this.fifthPath.close();
    this.fifthPath.setFillType(Path.FillType.WINDING);
    this.fifthPaint.setStyle(Paint.Style.FILL);
    this.fifthPaint.setColor(accentColour);
    this.paints.add(this.fifthPaint);
  }

  @Override
  public final void drawContent(Canvas canvas) {
    // Paths are laid out on a 130 x 96 viewport
    scaleToBounds(130.0f, 96.0f, canvas);
    // This call must come after scaleToBounds, because the paths hold viewport units and would
    // otherwise be drawn at raw unit size.
    canvas.drawPath(this.firstPath.path, this.firstPaint);
    canvas.drawPath(this.secondPath.path, this.secondPaint);
    canvas.drawPath(this.thirdPath.path, this.thirdPaint);
    canvas.drawPath(this.fourthPath.path, this.fourthPaint);
    canvas.drawPath(this.fifthPath.path, this.fifthPaint);
  }

  @Override
  public final int getIntrinsicHeight() {
    // The dp value is converted to pixels and then rounded to an int, as the Drawable contract
    // requires. 96 matches the viewport height.
    return DimensionUtils.round(DpConverter.toPx(96));
  }

  @Override
  public final int getIntrinsicWidth() {
    // 130 matches the viewport width, so the reported width and height keep the 130:96 ratio of
    // the path space.
    return DimensionUtils.round(DpConverter.toPx(130));
  }
}
