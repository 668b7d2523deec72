/*
 * Builds a map from a currency symbol, as printed in a given locale, to that locale, scanning
 * every available locale. Locales with no currency, or whose country Currency rejects with
 * IllegalArgumentException, are skipped.
 */
package app.ui;

import java.util.Currency;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

public final class CurrencySymbolLocaleMapAlt extends LambdaBase implements Function0 {

   @Override
   public final Object invoke() {
      HashMap map = new LinkedHashMap<>();
      Locale[] availableLocales = Locale.getAvailableLocales();
      ArrayValueIterator iterator = new ArrayValueIterator<>(availableLocales);
      while (iterator.hasNext()) {
         Locale locale = (Locale) iterator.next();
         Currency currency = null;
         try {
            currency = Currency.getInstance(locale);
         } catch (IllegalArgumentException ex) {}
         // Locales whose symbols print alike collapse into one entry; the last locale seen becomes
         // the value, while the key keeps its first position.
         if (currency != null) {
            map.put(currency.getSymbol(locale), locale);
         }
      }
      return map;
   }

   public CurrencySymbolLocaleMapAlt() {
      super(0);
   }

}
