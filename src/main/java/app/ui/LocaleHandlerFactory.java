/*
 * Picks the ICU-based handler on API level 24 and above, where android.icu exists, and the legacy
 * handler otherwise.
 */
package app.ui;

import android.os.Build;

public final class LocaleHandlerFactory {

    public static LocaleHandler create(String locale) throws JsRangeException {
        if (Build.VERSION.SDK_INT >= 24) {
            return new IcuLocaleHandler(locale);
        }
        return new LegacyLocaleHandler(locale);
    }
}
