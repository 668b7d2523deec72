/*
 * Factory that creates a new EnhancedAudioService for each request.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.audio.IAudioParams;
import com.ss.android.ugc.aweme.services.audio.IAudioService;
import com.ss.android.ugc.aweme.services.audio.IAudioServiceFactory;

/**
 * 增强音频服务工厂。
 */
public final class EnhancedAudioServiceFactory implements IAudioServiceFactory {

    @Override
    public final IAudioService getAudioService(IAudioParams params) {
        // The cast throws ClassCastException if params is not an EnhancedAudioParams.
        return new EnhancedAudioService(
                (EnhancedAudioParams) params
        );
    }
}
