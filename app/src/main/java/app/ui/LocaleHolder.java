/*
 * Immutable wrapper for a possibly null Locale, cached on LiveThemeManager.localeHolder.
 */
package app.ui;

import java.util.Locale;

public final class LocaleHolder {
    public final Locale locale;

    public LocaleHolder(Locale locale) {
        this.locale = locale;
    }
}
