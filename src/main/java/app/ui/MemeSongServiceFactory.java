/*
 * Creates a VoicePlayerWrapper from the MemeSong params it is given.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.audio.IAudioParams;
import com.ss.android.ugc.aweme.services.audio.IAudioService;
import com.ss.android.ugc.aweme.services.audio.IAudioServiceFactory;

public final class MemeSongServiceFactory implements IAudioServiceFactory {
    @Override
    public final IAudioService getAudioService(IAudioParams iAudioParams) {
        // The cast throws ClassCastException for any other IAudioParams type, while a null value
        // passes the cast.
        MemeSongParams params = (MemeSongParams) iAudioParams;
        return new VoicePlayerWrapper(params);
    }
}
