/*
 * Locale service giving the app language and a Context-based locale, as either a string or a
 * Locale.
 */
package app.ui;

import android.content.Context;

import java.util.Locale;

public interface PipoLocaleService extends AppBaseService {
    String getAppLanguage();

    String getCurrentLocaleStr(Context context);

    Locale getLocale(Context context);
}
