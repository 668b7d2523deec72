/*
 * Draws a fixed vector illustration from five filled shapes using four caller-supplied colors. The
 * constructor builds each path in a 120 by 80 coordinate space, gives it a fill paint and adds
 * that paint to the inherited paints list. drawContent then paints the shapes in a fixed order, so
 * later ones cover earlier ones where they overlap. The intrinsic size of 120 by 80 dp has the
 * same proportions as that coordinate space.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.annotation.ColorInt;

import org.jetbrains.annotations.NotNull;

public final class QuadColorIllustrationDrawable extends BasePathDrawable {
   /**
    * Each paint is paired with the path of the same prefix; both are created once here and reused
    * on every draw.
    */
   public final Paint bodyPaint;
   public final PathBuilder bodyPath;
   public final Paint accentPaint;
   public final PathBuilder accentPath;
   public final Paint detailPaint;
   public final PathBuilder detailPath;
   public final Paint shadePaint;
   public final PathBuilder shadePath;
   public final Paint highlightPaint;
   public final PathBuilder highlightPath;

   /**
    * Colors map to paints as follows: bodyColor to body, accentColor to accent, highlightColor to
    * highlight, and shadeColor to both detail and shade. Two of the five shapes therefore always
    * share a color.
    */
   public QuadColorIllustrationDrawable(@ColorInt int bodyColor, @ColorInt int highlightColor, @ColorInt int shadeColor, @ColorInt int accentColor) {
      this.bodyPaint = new Paint();
      this.bodyPath = new PathBuilder();

      // The outline starts at (89, 69) and runs out to near (99.7, 47) and back. Its on-curve
      // points span roughly x 70 to 100 and y 18 to 69, inside the 120 by 80 space.
      this.bodyPath.moveTo(88.9998F, 69F);
      this.bodyPath.lineTo(86.1898F, 67.48F);
      this.bodyPath.cubicTo(87.2498F, 65.48F, 87.2398F, 58.94F, 87.2398F, 54.59F);
      this.bodyPath.cubicTo(87.2398F, 48.93F, 87.2998F, 47.75F, 88.0898F, 46.95F);
      this.bodyPath.cubicTo(88.8798F, 46.15F, 90.5398F, 46.06F, 92.6698F, 46.07F);
      this.bodyPath.cubicTo(93.7984F, 46.1059F, 94.9281F, 46.0591F, 96.0498F, 45.93F);
      this.bodyPath.cubicTo(92.8798F, 41.26F, 75.1398F, 24.36F, 70.0498F, 20.93F);
      this.bodyPath.lineTo(71.8398F, 18.28F);
      this.bodyPath.cubicTo(75.8698F, 21F, 99.2898F, 42.17F, 99.6898F, 46.35F);
      this.bodyPath.cubicTo(99.7252F, 46.6356F, 99.695F, 46.9254F, 99.6014F, 47.1975F);
      this.bodyPath.cubicTo(99.5078F, 47.4696F, 99.3534F, 47.7167F, 99.1498F, 47.92F);
      this.bodyPath.cubicTo(97.7598F, 49.31F, 95.1498F, 49.3F, 92.6698F, 49.28F);
      this.bodyPath.cubicTo(92.0198F, 49.28F, 91.1198F, 49.28F, 90.5598F, 49.28F);
      this.bodyPath.cubicTo(90.4498F, 50.35F, 90.4498F, 52.64F, 90.4598F, 54.55F);
      this.bodyPath.cubicTo(90.4698F, 61.25F, 90.3698F, 66.53F, 88.9998F, 69F);
      this.bodyPath.close();
      this.bodyPath.setFillType(Path.FillType.WINDING);

      this.bodyPaint.setStyle(Paint.Style.FILL);
      this.bodyPaint.setColor(bodyColor);
      // Every paint created in this constructor is added to the inherited paints list, one per
      // shape, five in all.
      paints.add(this.bodyPaint);

      this.accentPaint = new Paint();
      this.accentPath = new PathBuilder();
      // A closed curve with a notch at (62.8, 44.3); its on-curve points span x 49.9 to 72.2 and y
      // 39.1 to 57.6.
      this.accentPath.moveTo(62.7902F, 44.33F);
      this.accentPath.cubicTo(62.7902F, 44.33F, 55.7902F, 34.56F, 49.8902F, 39.1F);
      this.accentPath.cubicTo(42.1802F, 44.98F, 61.2202F, 58.1F, 61.2202F, 57.58F);
      this.accentPath.cubicTo(61.2202F, 57.06F, 77.0002F, 47.42F, 72.2102F, 42.43F);
      this.accentPath.cubicTo(67.4202F, 37.44F, 62.7902F, 44.33F, 62.7902F, 44.33F);
      this.accentPath.close();
      this.accentPath.setFillType(Path.FillType.WINDING);

      this.accentPaint.setStyle(Paint.Style.FILL);
      this.accentPaint.setColor(accentColor);
      paints.add(this.accentPaint);

      this.detailPaint = new Paint();
      this.detailPath = new PathBuilder();
      // A thin quadrilateral bar. The first edge, from (21.09, 23.79) to (19.72, 26.69), is about
      // 3.2 units long, and the next, to (32.39, 32.69), is about 14 units, giving a 3.2 by 14
      // strip. The explicit lineTo back to the start before close leaves the outline unchanged.
      this.detailPath.moveTo(21.0903F, 23.7942F);
      this.detailPath.lineTo(19.7202F, 26.6861F);
      this.detailPath.lineTo(32.3902F, 32.6887F);
      this.detailPath.lineTo(33.7603F, 29.7969F);
      this.detailPath.lineTo(21.0903F, 23.7942F);
      this.detailPath.close();
      this.detailPath.setFillType(Path.FillType.WINDING);

      this.detailPaint.setStyle(Paint.Style.FILL);
      this.detailPaint.setColor(shadeColor);
      paints.add(this.detailPaint);

      this.shadePaint = new Paint();
      this.shadePath = new PathBuilder();
      // Built the same way as the detail bar, with the same shadeColor. It is about 3.2 units
      // wide, from (39.38, 11.72) to (36.41, 12.92), and about 12.1 long, to (40.96, 24.11).
      this.shadePath.moveTo(39.3789F, 11.7173F);
      this.shadePath.lineTo(36.4144F, 12.9222F);
      this.shadePath.lineTo(40.9631F, 24.1131F);
      this.shadePath.lineTo(43.9276F, 22.9082F);
      this.shadePath.lineTo(39.3789F, 11.7173F);
      this.shadePath.close();
      this.shadePath.setFillType(Path.FillType.WINDING);

      this.shadePaint.setStyle(Paint.Style.FILL);
      this.shadePaint.setColor(shadeColor);
      paints.add(this.shadePaint);

      this.highlightPaint = new Paint();
      this.highlightPath = new PathBuilder();
      // Two closed subpaths. The first is the large outer shape from (60.5, 14.9) out to about
      // (30.6, 43.9) and (90.8, 44.2), reaching down to y 66.6. The second, starting at (61.22,
      // 57.58), nearly retraces the accent outline.
      this.highlightPath.moveTo(60.51F, 14.9399F);
      this.highlightPath.cubicTo(56.93F, 14.9399F, 30.28F, 42.2499F, 30.6F, 43.8799F);
      this.highlightPath.cubicTo(30.92F, 45.5099F, 40.68F, 44.5299F, 40.68F, 45.8299F);
      this.highlightPath.cubicTo(40.68F, 47.1299F, 39.38F, 65.0099F, 41.33F, 66.6299F);
      this.highlightPath.cubicTo(43.28F, 68.2499F, 77.09F, 67.9299F, 80.33F, 65.6299F);
      this.highlightPath.cubicTo(83.57F, 63.3299F, 81F, 46.4799F, 82F, 45.4999F);
      this.highlightPath.cubicTo(83F, 44.5199F, 89.15F, 45.8299F, 90.77F, 44.1999F);
      this.highlightPath.cubicTo(92.39F, 42.5699F, 64.09F, 14.9399F, 60.51F, 14.9399F);
      this.highlightPath.close();
      // The moveTo after close starts a new subpath, so its region is combined with the outer one
      // under the winding fill rule instead of being joined to it by a line.
      this.highlightPath.moveTo(61.22F, 57.5799F);
      this.highlightPath.cubicTo(61.22F, 58.0799F, 42.22F, 44.9799F, 49.89F, 39.0999F);
      this.highlightPath.cubicTo(55.83F, 34.5599F, 62.79F, 44.3299F, 62.79F, 44.3299F);
      this.highlightPath.cubicTo(62.79F, 44.3299F, 67.38F, 37.4299F, 72.21F, 42.4299F);
      this.highlightPath.cubicTo(77.04F, 47.4299F, 61.22F, 57.0799F, 61.22F, 57.5799F);
      this.highlightPath.close();
      this.highlightPath.setFillType(Path.FillType.WINDING);

      this.highlightPaint.setStyle(Paint.Style.FILL);
      this.highlightPaint.setColor(highlightColor);
      paints.add(this.highlightPaint);
   }

   @Override
   public void drawContent(@NotNull Canvas canvas) {
      // Called before any drawPath, with the 120 by 80 space the path coordinates were written in.
      drawScaled(120F, 80F, canvas);

      // The call order sets stacking: highlight is painted last and covers earlier shapes wherever
      // its filled region overlaps them.
      canvas.drawPath(bodyPath.getPath(), bodyPaint);
      canvas.drawPath(accentPath.getPath(), accentPaint);
      canvas.drawPath(detailPath.getPath(), detailPaint);
      canvas.drawPath(shadePath.getPath(), shadePaint);
      canvas.drawPath(highlightPath.getPath(), highlightPaint);
   }

   @Override
   public int getIntrinsicWidth() {
      // Converts 120 dp to pixels and rounds to a whole pixel count; the height below does the
      // same for 80 dp.
      return RoundingUtils.roundToInt(DpConverter.dpToPx(120));
   }

   @Override
   public int getIntrinsicHeight() {
      return RoundingUtils.roundToInt(DpConverter.dpToPx(80));
   }
}
