/*
 * Implements PreferenceStorage on top of Keva, looking up the named repo on every call and then
 * reading or writing one key in it; no repo handle is kept between calls.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class KevaRepoStore implements PreferenceStorage {
    @Override
    public final String getStringValue(String repoName, String key, String defaultValue) {
        Keva keva = Keva.getRepo(repoName);
        return keva.getString(key, defaultValue);
    }

    /**
     * Parameter order differs between methods here, with the default or value first for int and
     * long, so match the interface signature when calling.
     */
    @Override
    public final int getIntValue(int defaultValue, String repoName, String key) {
        Keva keva = Keva.getRepo(repoName);
        return keva.getInt(key, defaultValue);
    }

    /**
     * No default is passed in, so a missing key reads as false.
     */
    @Override
    public final boolean getBooleanValue(String repoName, String key) {
        Keva keva = Keva.getRepo(repoName);
        return keva.getBoolean(key, false);
    }

    /**
     * A null default falls back to 0, so a missing key with a null default reads as 0.
     */
    @Override
    public final long getLongValue(Long defaultValue, String repoName, String key) {
        Keva keva = Keva.getRepo(repoName);
        return keva.getLong(key, defaultValue != null ? defaultValue.longValue() : 0L);
    }

    @Override
    public final void clearKeys(String repoName) {
        Keva.getRepo(repoName).clear();
    }

    @Override
    public final void putStringValue(String repoName, String key, String value) {
        Keva keva = Keva.getRepo(repoName);
        keva.storeString(key, value);
    }

    @Override
    public final void putBooleanValue(String repoName, String key, boolean value) {
        Keva keva = Keva.getRepo(repoName);
        keva.storeBoolean(key, value);
    }

    /**
     * A null value is stored as 0 rather than erasing the key.
     */
    @Override
    public final void putLongValue(Long value, String repoName, String key) {
        Keva keva = Keva.getRepo(repoName);
        keva.storeLong(key, value != null ? value.longValue() : 0L);
    }

    @Override
    public final void putIntValue(int value, String repoName, String key) {
        Keva keva = Keva.getRepo(repoName);
        keva.storeInt(key, value);
    }
}
