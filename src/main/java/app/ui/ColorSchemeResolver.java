/*
 * Picks content colors from the current theme and the ambient content color. Each method reads
 * both inside its own composer group and closes that group before returning.
 */
package app.ui;

public final class ColorSchemeResolver implements ColorSchemeSource {
   public static final ColorSchemeResolver INSTANCE = new ColorSchemeResolver();

   @Override
   public final ContentColor resolveColor(Composer composer) {
      composer.startGroup(-1419762518);
      long contentColor = ((ColorValue2)composer.consume(LocalContentColor.KEY)).value;
      boolean isLight = ThemeProvider2.getColors(composer).isLight();
      // A luminance of exactly 0.5 is not bright here, so on a light theme it gets the
      // dark-content token.
      boolean isBright = ColorValue.luminance(contentColor) > 0.5;
      ContentColor result;
      if (isLight) {
         if (isBright) {
            result = ColorTokens.LIGHT_THEME_BRIGHT_CONTENT;
         } else {
            result = ColorTokens.LIGHT_THEME_DARK_CONTENT;
         }
      } else {
         // On a dark theme the content luminance is ignored and the same token is returned.
         result = ColorTokens.DARK_THEME;
      }

      composer.endGroup();
      return result;
   }

   @Override
   public final long resolveColorValue(Composer composer) {
      composer.startGroup(550536719);
      long contentColor = ((ColorValue2)composer.consume(LocalContentColor.KEY)).value;
      boolean isLight = ThemeProvider2.getColors(composer).isLight();
      // Exactly 0.5 is not dark, so such a color passes through unchanged even on a dark theme.
      boolean isDark = ColorValue.luminance(contentColor) < 0.5F;
      long result;
      // dark content on a dark theme falls back to white
      if (!isLight && isDark) {
         result = ColorValue2.WHITE;
      } else {
         result = contentColor;
      }

      composer.endGroup();
      return result;
   }
}
