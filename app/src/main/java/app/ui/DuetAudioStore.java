/*
 * Holds one key-value repository, opened at class load and shared by readers of the duet audio
 * flag.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class DuetAudioStore {
    public static final Keva repo;

    static {
        repo = Keva.getRepo("duet_audio_status_keva");
    }
}
