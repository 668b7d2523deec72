/*
 * Holds enable_mb_using_incomplete_cache as an interface field, implicitly public static final, so
 * it is read once at initialization.
 */
package app.ui;

public interface MbIncompleteCacheFlag {

    boolean enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "enable_mb_using_incomplete_cache", true, false);
}
