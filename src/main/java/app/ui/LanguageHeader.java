/*
 * Header entry webcast_language, recomputed on every call from the host's current locale through
 * LocaleCodeResolver.
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.IHostAppContext;

public final class LanguageHeader extends HeaderEntry {

    public LanguageHeader() {
        headerName = "webcast_language";
    }

    @Override
    public final String getValue() {
        return LocaleCodeResolver.resolveLocaleCode(ServiceLocator26.getService(IHostAppContext.class).currentLocale());
    }
}
