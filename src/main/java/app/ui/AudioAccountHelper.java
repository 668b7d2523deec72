/*
 * Returns the current user id through a lazily resolved account service, and the music stream
 * volume as a fraction of its lazily read maximum, using an AudioManager looked up once when the
 * class loads.
 */
package app.ui;

import android.media.AudioManager;

import com.ss.android.ugc.aweme.IAccountUserService;

public final class AudioAccountHelper {

    public static final DeferredValue2 accountUserService = LazyFactory2.create(new AccountUserSupplier());

    public static final DeferredValue2 maxStreamVolume = LazyFactory2.create(new StreamVolumeSupplier());

    public static final AudioManager audioManager;

    static {
        // Anything other than an AudioManager is stored as null, which makes getVolumeRatio return
        // 0.
        Object systemService = ViewUtils5.getSystemService(AppContextHolder20.getContext(), "audio");
        if (!(systemService instanceof AudioManager)) {
            systemService = null;
        }
        audioManager = (AudioManager) systemService;
    }

    public static final float getVolumeRatio() {
        int streamVolume;
        try {
            AudioManager manager = audioManager;
            if (manager == null) {
                return 0.0f;
            }
            // Stream 3 is AudioManager.STREAM_MUSIC.
            streamVolume = manager.getStreamVolume(3);
            if (streamVolume <= 0) {
                return 0.0f;
            }
        } catch (Exception e) {
            ErrorReporter22.report(e);
            return 0.0f;
        }
        if (((Number) maxStreamVolume.getValue()).intValue() > 0) {
            // Example: volume 7 of maximum 15 gives 0.4666; the next line turns it into 466 times
            // 0.001, about 0.466, truncated rather than rounded.
            float ratio = (float) streamVolume / ((Number) maxStreamVolume.getValue()).intValue();
            // Keep three decimal places
            return ((float) ((int) (ratio * 1000))) * 0.001f;
        }
        return 0.0f;
    }

    public static final String getCurrentUserId() {
        return ((IAccountUserService) accountUserService.getValue()).getCurUserId();
    }
}
