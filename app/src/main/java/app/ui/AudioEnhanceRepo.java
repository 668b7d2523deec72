/*
 * Exposes one shared Keva repository named "audio_enhance_repo", opened once when the class loads.
 */
package app.ui;

import com.bytedance.keva.Keva;

/**
 * 音频增强仓库。
 * 管理音频增强 Keva 持久化存储。
 */
public final class AudioEnhanceRepo {

    public static final Keva audioEnhanceRepo;

    static {
        audioEnhanceRepo = Keva.getRepo("audio_enhance_repo");
    }
}
