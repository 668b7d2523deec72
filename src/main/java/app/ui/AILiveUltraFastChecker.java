/*
 * Reports whether the edit model's AI self model uses ultra-fast style generation or ultra-fast
 * model creation. creativeModel and aiSelfModel are read directly, so if either is null the call
 * throws NullPointerException.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.AISelfModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class AILiveUltraFastChecker {
    public static final int DEFAULT_FLAG = 0;

    public static boolean isUltraFast(VideoPublishEditModel model) {
        AISelfModel aiSelfModel = model.creativeModel.aiSelfModel;
        return aiSelfModel.isUltraFastStyleGeneration || aiSelfModel.isUltraFastModelCreation;
    }
}
