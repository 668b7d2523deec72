/*
 * Enabled flag that turns off when the host locale resolves to he-IL. It lazily caches the host
 * locale on the shared LiveThemeManager.
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.IHostAppContext;

import java.util.Locale;

public final class HebrewLocaleFlag extends EnabledFlag2 {
    public static final HebrewLocaleFlag INSTANCE = new HebrewLocaleFlag();

    public HebrewLocaleFlag() {
        super(0);
    }

    @Override
    public boolean isEnabled() {
        LiveThemeManager instance = ThemeHolder.manager;
        boolean flooded;
        // The locale is fetched only while no holder is cached and a host environment exists;
        // later calls reuse the cached holder.
        if (instance.localeHolder != null || instance.hostEnvironment == null) {
            flooded = false;
        } else {
            instance.hostEnvironment.getClass();
            flooded = true;
        }
        if (flooded) {
            IHostAppContext context = ServiceLocator12.getService(IHostAppContext.class);
            // A missing IHostAppContext service still caches a holder, but with a null locale.
            Locale locale = context != null ? context.currentLocale() : null;
            instance.localeHolder = new LocaleHolder(locale);
        }

        LocaleHolder localeHolder = instance.localeHolder;
        if (localeHolder == null) {
            // With no host environment no holder exists, so the inherited flag, always true, is
            // returned.
            return enabled;
        }

        instance.ensureLoaded();
        return !LocaleFormatter.resolveLocaleCode(localeHolder.locale).equals("he-IL") && enabled;
    }
}
