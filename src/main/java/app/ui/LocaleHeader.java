/*
 * Header entry webcast_locale; it computes the same locale code as LanguageHeader, on each call,
 * under a different header name.
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.IHostAppContext;

public final class LocaleHeader extends HeaderEntry {

    public LocaleHeader() {
        headerName = "webcast_locale";
    }

    @Override
    public final String getValue() {
        return LocaleCodeResolver.resolveLocaleCode(ServiceLocator26.getService(IHostAppContext.class).currentLocale());
    }
}
