/*
 * Reports whether the default locale lays text out right to left.
 */
package app.ui;

import android.text.TextUtils;

import java.util.Locale;

public final class RtlUtils2 {
   public static boolean isRtl() {
      return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1;
   }
}
