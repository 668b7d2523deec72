package app.ui;

import com.bytedance.keva.Keva;

/**
 * Reads the group shot banner display count from its own Keva repo.
 */
public final class GroupShotFrequencyStore {

    /**
     * The repo opens when this class is initialized.
     */
    public static final Keva frequencyRepo = Keva.getRepo("im_camera_ai_group_shot_frequency_controller_keva");

    /**
     * Returns the stored banner display count, or 0 if none is stored.
     */
    public static long getBannerDisplayCount() {
        // Returns 0 when the key is absent.
        return frequencyRepo.getLong("BANNER_DISPLAY_COUNT", 0L);
    }
}
