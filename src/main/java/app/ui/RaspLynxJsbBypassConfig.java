/*
 * Creates the bypass list holder and registers a separate new instance as the settings default for
 * its key.
 */
package app.ui;

import com.google.gson.h;

public final class RaspLynxJsbBypassConfig {
    public static final h bypassList;

    static {
        bypassList = new h();
        SettingsCache.registerDefault(new h(), "rasp_lynxjsb_keyword_bypass_list");
    }
}
