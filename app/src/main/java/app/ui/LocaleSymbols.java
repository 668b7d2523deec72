/*
 * A static helper returning ICU decimal format symbols for a given locale.
 */
package app.ui;

import android.icu.text.DecimalFormatSymbols;

import java.util.Locale;

public final class LocaleSymbols {

   public static DecimalFormatSymbols getSymbols(Locale locale) {
      return DecimalFormatSymbols.getInstance(locale);
   }
}
