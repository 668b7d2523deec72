package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import kotlin.math.MathKt;

/**
 * 由一个基础颜色形状和三个强调颜色形状组成的图标可绘制对象。
 * <p>
 * {@link #basePath}使用基础颜色填充，其余三个形状使用强调颜色填充。
 */
public final class LogoDrawable2 extends BasePathDrawable {

  /**
   * Viewport size in path units: every point and control point in the constructor lies inside
   * 0..130 by 0..96 (largest x about 126.96, largest y about 94.83). This size is used as the
   * drawing scale and, read as dp, as the intrinsic size.
   */
  private static final int VIEWPORT_WIDTH = 130;
  private static final int VIEWPORT_HEIGHT = 96;

  /**
   * Each shape is a Paint paired with a PathBuilder, and drawContent draws the builder's path with
   * its paint.
   */
  public final Paint basePaint;
  public final PathBuilder basePath;

  public final Paint accentPaint;
  public final PathBuilder accentPath;

  public final Paint shadePaint;
  public final PathBuilder shadePath;

  public final Paint highlightPaint;
  public final PathBuilder highlightPath;

  /**
   * 构造{@link LogoDrawable2}。
   *
   * @param baseColor   基础颜色的颜色值
   * @param accentColor 强调颜色的颜色值
   */
  public LogoDrawable2(int baseColor, int accentColor) {
    // Every shape is built in the same order: trace and close the outline, set its fill rule, set
    // a solid fill colour, then add the paint to the inherited paints list.
    basePaint = new Paint();
    basePath = new PathBuilder();
    // A single closed contour made only of cubic curves. It runs out along one edge and back along
    // a parallel inner edge, so the filled area is a band rather than a solid region.
    basePath.moveTo(104.877F, 53.8468F);
    basePath.cubicTo(103.879F, 53.5722F, 102.82F, 53.3481F, 101.699F, 53.1856F);
    basePath.cubicTo(104.218F, 30.3651F, 86.612F, 7.78945F, 63.1229F, 8.01543F);
    basePath.cubicTo(43.105F, 8.20801F, 27.4365F, 23.0785F, 25.7696F, 42.6479F);
    basePath.cubicTo(24.7144F, 55.0358F, 29.6836F, 67.0665F, 38.9245F, 75.4601F);
    basePath.cubicTo(41.11F, 67.9369F, 44.7643F, 60.3593F, 49.2702F, 53.9464F);
    basePath.cubicTo(38.5994F, 42.0174F, 47.5634F, 23.8853F, 63.1229F, 23.7333F);
    basePath.cubicTo(78.5997F, 23.5821F, 85.4228F, 41.6744F, 77.4148F, 53.7276F);
    basePath.cubicTo(79.0119F, 55.459F, 80.4971F, 57.4913F, 81.8513F, 59.6397F);
    basePath.cubicTo(81.0625F, 60.5138F, 80.3572F, 61.4303F, 79.7312F, 62.3634F);
    basePath.cubicTo(77.7896F, 59.1293F, 75.4887F, 56.2997F, 72.7907F, 53.6856F);
    basePath.cubicTo(83.2297F, 45.3373F, 76.1819F, 26.6987F, 63.1229F, 26.8604F);
    basePath.cubicTo(48.3952F, 27.0428F, 43.2179F, 44.0707F, 53.5847F, 53.628F);
    basePath.cubicTo(48.1718F, 60.4953F, 43.7842F, 69.2233F, 41.6618F, 77.7169F);
    basePath.cubicTo(52.0241F, 85.4312F, 65.1688F, 85.6075F, 77.0446F, 81.6075F);
    basePath.cubicTo(77.4237F, 82.6288F, 77.8812F, 83.6152F, 78.4167F, 84.5567F);
    basePath.cubicTo(63.8293F, 89.57F, 47.8215F, 88.2762F, 36.2273F, 77.3761F);
    basePath.cubicTo(26.6014F, 68.3259F, 21.4836F, 55.7404F, 22.5252F, 42.6479F);
    basePath.cubicTo(24.2219F, 21.3221F, 41.3289F, 4.99584F, 63.1229F, 4.79081F);
    basePath.cubicTo(88.6179F, 4.55096F, 107.801F, 29.0432F, 104.877F, 53.8468F);
    basePath.close();
    // WINDING fills the whole area enclosed by this single contour.
    basePath.setFillType(Path.FillType.WINDING);
    basePaint.setStyle(Paint.Style.FILL);
    basePaint.setColor(baseColor);
    paints.add(basePaint);

    // The three shapes from here on are all filled with accentColor and differ only in their
    // outlines and fill rules.
    accentPaint = new Paint();
    accentPath = new PathBuilder();
    // A small closed shape of two cubic curves and two straight segments, filled with the WINDING
    // rule.
    accentPath.moveTo(92.861F, 71.6903F);
    accentPath.cubicTo(89.5851F, 74.4408F, 95.1127F, 77.0064F, 97.4037F, 77.4613F);
    accentPath.lineTo(99.2109F, 79.7569F);
    accentPath.cubicTo(92.1533F, 79.8729F, 87.5849F, 76.6425F, 85.708F, 74.5953F);
    accentPath.cubicTo(86.6381F, 72.9003F, 88.3469F, 70.7011F, 90.8043F, 69.0769F);
    accentPath.lineTo(92.861F, 71.6903F);
    accentPath.close();
    accentPath.setFillType(Path.FillType.WINDING);
    accentPaint.setStyle(Paint.Style.FILL);
    accentPaint.setColor(accentColor);
    paints.add(accentPaint);

    shadePaint = new Paint();
    shadePath = new PathBuilder();
    shadePath.moveTo(93.7177F, 67.6076F);
    shadePath.cubicTo(100.206F, 65.2689F, 107.815F, 68.4153F, 112.065F, 73.5386F);
    shadePath.cubicTo(109.94F, 76.4556F, 106.371F, 78.4518F, 102.915F, 79.2906F);
    shadePath.lineTo(93.7177F, 67.6076F);
    shadePath.close();
    // A second closed contour in the same path. Under EVEN_ODD, any area it shares with the first
    // contour is left unfilled.
    shadePath.moveTo(103.723F, 76.3467F);
    shadePath.cubicTo(108.507F, 72.9794F, 102.118F, 69.9656F, 98.6225F, 69.8663F);
    shadePath.lineTo(103.723F, 76.3467F);
    shadePath.close();
    // EVEN_ODD makes overlapping subpaths cancel each other, while WINDING would fill them both
    // solid.
    shadePath.setFillType(Path.FillType.EVEN_ODD);
    shadePaint.setStyle(Paint.Style.FILL);
    shadePaint.setColor(accentColor);
    paints.add(shadePaint);

    highlightPaint = new Paint();
    highlightPath = new PathBuilder();
    // The outer contour is a roughly round closed curve. It spans about x 75.8 to 126.96 and y
    // 52.6 to 94.8.
    highlightPath.moveTo(97.6457F, 52.8722F);
    highlightPath.cubicTo(126.569F, 53.3242F, 126.958F, 93.9959F, 97.6457F, 94.5491F);
    highlightPath.cubicTo(82.5168F, 94.8346F, 74.6661F, 83.5587F, 75.8079F, 71.7124F);
    highlightPath.cubicTo(76.9973F, 65.3373F, 83.0305F, 52.6438F, 97.6457F, 52.8722F);
    highlightPath.close();
    // The inner contour, built from lines and curves, is cut out of the outer one by the EVEN_ODD
    // rule below. This leaves an outline of the shape rather than a solid shape.
    highlightPath.moveTo(85.9037F, 62.8501F);
    highlightPath.lineTo(88.6624F, 66.3551F);
    highlightPath.cubicTo(85.5137F, 68.5195F, 83.2139F, 71.5419F, 81.7136F, 75.0184F);
    highlightPath.cubicTo(86.0729F, 81.2887F, 94.3743F, 84.0479F, 101.776F, 83.0145F);
    highlightPath.lineTo(104.595F, 86.5962F);
    highlightPath.lineTo(107.304F, 84.8669F);
    highlightPath.lineTo(105.22F, 82.2188F);
    highlightPath.cubicTo(109.753F, 80.7444F, 114.092F, 77.68F, 116.112F, 73.2586F);
    highlightPath.cubicTo(110.901F, 65.595F, 100.365F, 60.8736F, 91.4895F, 64.7763F);
    highlightPath.lineTo(88.613F, 61.1208F);
    highlightPath.lineTo(85.9037F, 62.8501F);
    highlightPath.close();
    highlightPath.setFillType(Path.FillType.EVEN_ODD);
    highlightPaint.setStyle(Paint.Style.FILL);
    highlightPaint.setColor(accentColor);
    paints.add(highlightPaint);

  }

  @Override
  public final void drawContent(Canvas canvas) {
    // drawScaled is given the viewport size and runs before any drawPath, so the paths, which are
    // in viewport units, are drawn under whatever canvas setup it applies.
    drawScaled(VIEWPORT_WIDTH, VIEWPORT_HEIGHT, canvas);
    // The paths are drawn in order: base, accent, shade, highlight. Where a later shape overlaps
    // an earlier one, the later colour shows on top.
    canvas.drawPath(basePath.path, basePaint);
    canvas.drawPath(accentPath.path, accentPaint);
    canvas.drawPath(shadePath.path, shadePaint);
    canvas.drawPath(highlightPath.path, highlightPaint);
  }

  @Override
  public final int getIntrinsicWidth() {
    // The viewport width is treated as dp, converted to pixels, and rounded to the nearest
    // integer. For example, a converted value of 292.5 becomes 293.
    return MathKt.roundToInt(DpConverter.dpToPx(VIEWPORT_WIDTH));
  }

  @Override
  public final int getIntrinsicHeight() {
    return MathKt.roundToInt(DpConverter.dpToPx(VIEWPORT_HEIGHT));
  }

}
