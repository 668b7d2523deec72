package app.ui;

import com.bytedance.keva.Keva;

public final class MusicDspStore {
    public static final Keva repo;

    static {
        // Opened once, during class initialisation.
        repo = Keva.getRepo("music_dsp_common_repo");
    }

    public static boolean getFlag(String str, boolean z) {
        return repo.getBoolean(str, z);
    }

    public static void setFlag(String str, boolean z) {
        repo.storeBoolean(str, z);
    }
}
