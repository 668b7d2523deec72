/*
 * Declares an audio service that can also be released, stopped and given a listener.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.audio.IAudioService;

/**
 * 音频增强服务接口。
 */
public interface AudioEnhanceService extends IAudioService {
    void release();
    void setListener(AudioEnhanceListener listener);
    void stop();
}
