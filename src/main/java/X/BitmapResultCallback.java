/*
 * Turns the outcome of a bitmap load into a call on target, with tag (fixed at construction)
 * choosing one of three behaviours; any other tag defers to the base class. For tag 0 a loaded
 * image is reduced to one dominant color from its central region. That color is converted from
 * sRGB through XYZ and LMS into OKLab, then into lightness, chroma and hue, and reshaped by
 * remotely configured thresholds into a four-stop gradient plus a highlight color for a
 * three-argument callback. Tag 1 resumes a ResumeTarget with the bitmap or null, and tag 2 hands
 * non-null bitmaps to a one-argument function. Each branch casts target to its own type, so the
 * tag and the target passed in must agree.
 */
package X;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import com.bytedance.fly_main_color.FlyMainColor;
import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.story.experiment.thought.StoryNoteMvpBackgroundOklchSettings;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public class BitmapResultCallback extends BitmapLoadCallback {
   /**
    * Chooses the branch in both onBitmapReady and onFailed; 0, 1 and 2 have handlers, and other
    * values fall through to the base class.
    */
   public final int tag;
   /**
    * Cast to ThreeArgCallback for tag 0, ResumeTarget for tag 1 and Function1 for tag 2; a target
    * of another type fails with ClassCastException only when a result arrives.
    */
   public Object target;

   public BitmapResultCallback(final Object target, final int tag) {
      super();
      this.tag = tag;
      this.target = target;
   }

   /**
    * Computes the gradient and highlight for tag 0, or reports three nulls when no bitmap was
    * delivered.
    */
   public static final void computeAndCallback(BitmapResultCallback callback, Bitmap bitmap) {
      // A null bitmap produces the same all-null call as a load failure, so the callee cannot tell
      // the two apart.
      if (bitmap == null) {
         ((ThreeArgCallback)callback.target).invoke((Object)null, (Object)null, (Object)null);
      } else {
         BackgroundImageLoader.INSTANCE.getClass();
         // The settings default is passed as the fallback, and a null result is replaced by the
         // same default just below, so model is non-null from here on.
         StoryNoteMvpBackgroundOklchSettings.BackgroundOklchModel configured = (StoryNoteMvpBackgroundOklchSettings.BackgroundOklchModel)SettingsManager.getInstance().getValue("story_note_mvp_background_oklch", StoryNoteMvpBackgroundOklchSettings.BackgroundOklchModel.class, StoryNoteMvpBackgroundOklchSettings.DEFAULT);
         StoryNoteMvpBackgroundOklchSettings.BackgroundOklchModel model = configured;
         if (configured == null) {
            model = StoryNoteMvpBackgroundOklchSettings.DEFAULT;
         }

         // sample the central 3/4 of the image
         Rect region = new Rect(bitmap.getWidth() / 8, bitmap.getHeight() / 8, bitmap.getWidth() / 8 * 7, bitmap.getHeight() / 8 * 7);
         // The region uses integer division before multiplying: a 10-pixel-wide bitmap gives left
         // 1 and right 7, while an 800-pixel one gives 100 and 700.
         MainColorConfig2 config = FlyMainColor.INSTANCE.extract(new BitmapSource3(bitmap, region));
         config.setLightnessBias(0.0F);
         config.setChromaWeight(40.0F);
         config.setBlendParams(0.0F, 0.4F, 0.8F, 1.0F, 0.0F);
         Integer dominant = config.getDominantColor();
         int color;
         // When extraction yields no dominant color, the value -16777216 (0xFF000000, opaque
         // black) is used instead, so the conversion always has an input.
         if (dominant != null) {
            color = dominant;
         } else {
            color = -16777216;
         }

         // Channels are taken as 0–255 integers and handed to SrgbLinearizer for linearization
         // before any matrix step.
         double red = (double)Color.red(color);
         double green = (double)Color.green(color);
         double blue = (double)Color.blue(color);
         double[] linearRgb = new double[]{SrgbLinearizer.toLinear(red), SrgbLinearizer.toLinear(green), SrgbLinearizer.toLinear(blue)};
         // linear sRGB -> XYZ
         double[][] rgbToXyz = new double[][]{{0.4123907992659595, 0.35758433938387796, 0.1804807884018343}, {0.21263900587151036, 0.7151686787677559, 0.07219231536073371}, {0.01933081871559185, 0.11919477979462599, 0.9505321522496606}};
         // Accumulates the matrix product in place: xyzSum[r] becomes the sum over c of
         // rgbToXyz[r][c] * linearRgb[c]; the do-while loops run exactly three times each.
         double[] xyzSum = new double[]{0.0D, 0.0D, 0.0D};

         int row = 0;
         do {
            int col = 0;
            do {
               xyzSum[row] += rgbToXyz[row][col] * linearRgb[col];
            } while(++col < 3);
         } while(++row < 3);

         double[] xyz = new double[]{xyzSum[0], xyzSum[1], xyzSum[2]};
         // XYZ -> LMS, then LMS' -> OKLab
         double[][] xyzToLms = new double[][]{{0.819022437996703, 0.3619062600528904, -0.1288737815209879}, {0.0329836539323885, 0.9292868615863434, 0.0361446663506424}, {0.0481771893596242, 0.2642395317527308, 0.6335478284694309}};
         double[][] lmsToLab = new double[][]{{0.210454268309314, 0.7936177747023054, -0.0040720430116193}, {1.9779985324311684, -2.42859224204858, 0.450593709617411}, {0.0259040424655478, 0.7827717124575296, -0.8086757549230774}};
         // Same 3×3 product as above, now mapping XYZ into LMS.
         double[] lms = new double[]{0.0D, 0.0D, 0.0D};

         int lmsRow = 0;
         do {
            int col = 0;
            do {
               lms[lmsRow] += xyzToLms[lmsRow][col] * xyz[col];
            } while(++col < 3);
         } while(++lmsRow < 3);

         // Takes the cube root of each LMS component via Math.pow with exponent 1/3, the
         // nonlinearity that OKLab applies between its two matrices.
         ArrayList<Double> cubeRoots = new ArrayList<>(3);
         int index = 0;
         do {
            cubeRoots.add(Double.valueOf(Math.pow(lms[index], 0.3333333333333333)));
         } while(++index < 3);

         // The boxed list is turned back into a primitive array so the final matrix product can
         // index it.
         double[] lmsRoots = PrimitiveArrays.toDoubleArray(cubeRoots);
         double[] lab = new double[]{0.0D, 0.0D, 0.0D};

         // lab = lmsToLab · lmsRoots, giving lab[0] as lightness and lab[1], lab[2] as the a and b
         // axes.
         int labRow = 0;
         do {
            int col = 0;
            do {
               lab[labRow] += lmsToLab[labRow][col] * lmsRoots[col];
            } while(++col < 3);
         } while(++labRow < 3);

         double lightness = lab[0];
         double labA = lab[1];
         double labB = lab[2];
         // atan2 returns radians in [-π, π], so hue starts in [-180, 180] degrees; the check below
         // lifts negatives by 360, e.g. a = 0, b = -1 gives -90 and then 270.
         double hue = Math.atan2(labB, labA) * 180 / 3.141592653589793D;
         double chroma = Math.sqrt(labA * labA + labB * labB);
         if (!(hue >= 0.0D)) {
            hue += 360.0D;
         }

         // The unmodified color becomes the gradient's first stop at offset 0.0.
         OklchColor2 base = new OklchColor2(lightness, chroma, hue);
         OklchColor2 first;
         // Settings fractions are scaled by 100 before comparing with lightness, giving three
         // bands: below bright the lightness is shifted, from bright up to white inclusive it is
         // kept, and above white a fixed gray from settings is used. For example, with bright 0.5
         // and white 0.9, lightness 40 is shifted, 70 is kept and 95 becomes grayOklch1.
         if (lightness < model.brightLightness * 100.0F) {
            first = OklchFactory.create(lightness + model.lightnessShift * 100.0, base.c, base.h);
         } else if (lightness <= model.whiteLightness * 100.0F) {
            first = OklchFactory.create(base.l, base.c, base.h);
         } else {
            StoryNoteMvpBackgroundOklchSettings.GrayOklch gray1 = model.grayOklch1;
            first = OklchFactory.create(gray1.l, gray1.c, gray1.h);
         }

         OklchColor2 second;
         // Uses the same bands as the first stop but rotates hue by hueShift; the sum is not
         // wrapped back into [0, 360) here.
         if (lightness < model.brightLightness * 100.0F) {
            second = OklchFactory.create(lightness + model.lightnessShift * 100.0, base.c, hue + model.hueShift);
         } else if (lightness <= model.whiteLightness * 100.0F) {
            second = OklchFactory.create(base.l, base.c, hue + model.hueShift);
         } else {
            StoryNoteMvpBackgroundOklchSettings.GrayOklch gray2 = model.grayOklch2;
            second = OklchFactory.create(gray2.l, gray2.c, gray2.h);
         }

         OklchColor2 third;
         // Ignores the bright threshold. Above white it is grayOklch3. Chroma at or below
         // grayChroma*100 keeps the base hue with shifted lightness. Chroma of at least minChroma
         // also rotates hue. Anything in between keeps base lightness but raises chroma to
         // minChroma.
         if (lightness > model.whiteLightness * 100.0F) {
            StoryNoteMvpBackgroundOklchSettings.GrayOklch gray3 = model.grayOklch3;
            third = OklchFactory.create(gray3.l, gray3.c, gray3.h);
         } else if (chroma <= model.grayChroma * 100.0) {
            third = OklchFactory.create(lightness + model.lightnessShift * 100.0, base.c, base.h);
         } else {
            double minChroma = model.minChromaIfNotGray * 100.0;
            if (chroma >= minChroma) {
               third = OklchFactory.create(lightness + model.lightnessShift * 100.0, base.c, hue + model.hueShift);
            } else {
               // Chroma is lifted to the configured floor so a weakly colored input still yields a
               // visibly tinted last stop.
               third = OklchFactory.create(base.l, minChroma, hue + model.hueShift);
            }
         }

         // The highlight is the base color made 10 units lighter on the same lightness scale, with
         // chroma and hue unchanged.
         OklchColor2 highlight = OklchFactory.create(lightness + 10.0F, base.c, base.h);
         // Order matters: the four colors map one-to-one onto the offsets 0.0, 0.6, 0.8 and 1.0
         // given to GradientData below.
         OklchColor2[] stops = new OklchColor2[]{base, first, second, third};
         ArrayList<Integer> argbColors = new ArrayList<>(4);

         int stop = 0;
         do {
            argbColors.add(Integer.valueOf(OklchFactory.toArgb(stops[stop])));
         } while(++stop < 4);

         int[] stopColors = PrimitiveArrays.toIntArray(argbColors);
         GradientData gradient = new GradientData(new float[]{0.0F, 0.6F, 0.8F, 1.0F}, stopColors);
         Integer highlightColor = OklchFactory.toArgb(highlight);
         // The pair is unpacked at once; the callback receives the gradient, null, and the
         // highlight as an int ARGB value.
         Pair result = new Pair<>(gradient, highlightColor);
         ((ThreeArgCallback)callback.target).invoke(result.getFirst(), (Object)null, ((Number)result.getSecond()).intValue());
      }
   }

   /**
    * The bitmap is passed through without a null check, so a null delivered here resumes the
    * continuation with null.
    */
   public static final void resumeWithBitmap(BitmapResultCallback callback, Bitmap bitmap) {
      ResumeTarget continuation = (ResumeTarget)callback.target;
      // The value returned by constructor_impl is not kept; the continuation receives the raw
      // bitmap.
      ResultValue.constructor_impl(bitmap);
      continuation.resumeWith(bitmap);
   }

   /**
    * A null bitmap is dropped and the function is not called at all.
    */
   public static final void invokeIfNotNull(BitmapResultCallback callback, Bitmap bitmap) {
      if (bitmap != null) {
         ((Function1)callback.target).invoke(bitmap);
      }
   }

   /**
    * The error is not forwarded; the callee sees the same three nulls as for a null bitmap.
    */
   public static final void failWithNulls(BitmapResultCallback callback, Throwable error) {
      ((ThreeArgCallback)callback.target).invoke((Object)null, (Object)null, (Object)null);
   }

   /**
    * Resumes with null rather than the error, so the waiting side cannot distinguish failure from
    * an empty result.
    */
   public static final void resumeWithNull(BitmapResultCallback callback, Throwable error) {
      ResumeTarget continuation = (ResumeTarget)callback.target;
      ResultValue.constructor_impl(null);
      continuation.resumeWith(null);
   }

   /**
    * Tag 2 drops failures without notifying target.
    */
   public static final void ignoreFailure(BitmapResultCallback callback, Throwable error) {
   }

   @Override
   public final void onBitmapReady(Bitmap bitmap) {
      // Each case passes this so the static helper can read target.
      switch(this.tag) {
      case 0:
         computeAndCallback(this, bitmap);
         break;
      case 1:
         resumeWithBitmap(this, bitmap);
         break;
      case 2:
         invokeIfNotNull(this, bitmap);
         break;
      default:
         super.onBitmapReady(bitmap);
      }

   }

   @Override
   public final void onFailed(Throwable error) {
      // Mirrors the success dispatch: every tag with a success handler has a matching failure
      // handler.
      switch(this.tag) {
      case 0:
         failWithNulls(this, error);
         break;
      case 1:
         resumeWithNull(this, error);
         break;
      case 2:
         ignoreFailure(this, error);
         break;
      default:
         super.onFailed(error);
      }

   }
}
