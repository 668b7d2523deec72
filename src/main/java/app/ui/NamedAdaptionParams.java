/*
 * Adaption params carrying a name, ScreenAdaptionOptions and an autoCalc flag; getName returns the
 * given name. The static defaultInstance is shared, mutable and null until assigned.
 */
package app.ui;

public final class NamedAdaptionParams extends AdaptionParamsBase {
   public static NamedAdaptionParams defaultInstance;
   public final boolean autoCalc;
   public final String name;
   public final ScreenAdaptionOptions options;

   public NamedAdaptionParams(String name, ScreenAdaptionOptions options, boolean autoCalc) {
      this.name = name;
      this.options = options;
      this.autoCalc = autoCalc;
   }

   @Override
   public final String getName() {
      return this.name;
   }
}
