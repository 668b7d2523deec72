/*
 * Answers two photo-mode queries for the external service: one checks a studio setting, the other
 * exposes the shared canvas duration bounds as a pair.
 */
package app.ui;

import com.ss.android.ugc.aweme.property.CanvasDurationConfig;
import com.ss.android.ugc.aweme.services.external.IAVPhotoModeService;

import kotlin.Pair;

public final class AVPhotoModeServiceImpl implements IAVPhotoModeService {
    @Override // com.ss.android.ugc.aweme.services.external.IAVPhotoModeService
    public final boolean enableSaveSingleImageAsVideo() {
        // Saving is enabled only when the stored integer equals exactly 2; any other value
        // disables it.
        return SettingsProvider.getPrimaryProvider().getIntValue(31744, 0, "studio_canvas_to_single_image", true) == 2;
    }

    @Override // com.ss.android.ugc.aweme.services.external.IAVPhotoModeService
    public final Pair<Integer, Integer> getCanvasToVideoDuration() {
        CanvasDurationConfig config = CanvasDurationDefaults.durationConfig;
        // The first element is the minimum duration and the second the maximum, both read from the
        // shared defaults object.
        return new Pair<>(Integer.valueOf(config.minDuration), Integer.valueOf(config.maxDuration));
    }
}
