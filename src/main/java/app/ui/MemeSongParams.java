/*
 * Audio service parameters whose only field is the fixed name MemeSong.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.audio.IAudioParams;

/**
 * MemeSong 音频服务参数.
 */
public final class MemeSongParams implements IAudioParams {
    public final String name;

    public MemeSongParams() {
        this.name = "MemeSong";
    }
}
