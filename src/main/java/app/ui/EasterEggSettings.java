/*
 * Fetches Settings from SettingsManager under the search_easter_egg key, passing an all-null
 * Settings as the default, and defines twelve hours as 43,200,000 milliseconds.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.search.pages.result.easteregg.core.config.Settings;

import java.util.concurrent.TimeUnit;

public final class EasterEggSettings {
   public static final long CACHE_DURATION_MILLIS = TimeUnit.HOURS.toMillis(12L);
   public static final Settings DEFAULT_SETTINGS = new Settings(null, null, null, null);

   public static Settings getSettings() {
      return (Settings)SettingsManager.LIZLLL().LJIIIIZZ("search_easter_egg", Settings.class, DEFAULT_SETTINGS);
   }
}
