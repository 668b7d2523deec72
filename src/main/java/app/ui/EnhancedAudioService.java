/*
 * Audio service whose behaviour comes entirely from BaseAudioService, built from
 * EnhancedAudioParams.
 */
package app.ui;

/**
 * 增强音频服务实现。
 */
public final class EnhancedAudioService extends BaseAudioService {

    public EnhancedAudioService(
            EnhancedAudioParams params) {
        super(params);
    }
}
