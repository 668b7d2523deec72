/*
 * Builds Padding3 values from dp sizes, each converted and rounded to a whole pixel count, and
 * every call allocates a new Padding3. defaultPadding uses 8 dp for all four constructor
 * arguments. getPadding uses 8 dp for the first three and 6 dp for the fourth.
 */
package app.ui;

public final class PaddingProvider2 implements PaddingSource {
   public static final Padding3 defaultPadding() {
      return new Padding3(
         RoundingUtils.roundToInt(DpConverter2.dpToFloat(8)),
         RoundingUtils.roundToInt(DpConverter2.dpToFloat(8)),
         RoundingUtils.roundToInt(DpConverter2.dpToFloat(8)),
         RoundingUtils.roundToInt(DpConverter2.dpToFloat(8))
      );
   }

   @Override
   public final Padding3 getPadding() {
      return new Padding3(
         RoundingUtils.roundToInt(DpConverter2.dpToFloat(8)),
         RoundingUtils.roundToInt(DpConverter2.dpToFloat(8)),
         RoundingUtils.roundToInt(DpConverter2.dpToFloat(8)),
         RoundingUtils.roundToInt(DpConverter2.dpToFloat(6))
      );
   }
}
