/*
 * Reads and writes boolean flags in the Keva repository music_dsp_common_repo, opened once at
 * class load; callers supply the default for unset keys.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class MusicDspStore {
    public static final Keva repo;

    static {
        repo = Keva.getRepo("music_dsp_common_repo");
    }

    public static boolean getFlag(String key, boolean defaultValue) {
        return repo.getBoolean(key, defaultValue);
    }

    public static void setFlag(String key, boolean value) {
        repo.storeBoolean(key, value);
    }
}
