package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

/**
 * Reverts image-mode edits back to normal edit mode and toggles DM sharing off.
 */
public final class ImageModeReverter {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Reverts image-mode edits. If the model is in image-album mode,
     * resets it to normal edit mode and logs the revert. Always sets shareToDM to
     * false regardless.
     *
     * @param model The edit model to revert.
     */
    public static void revertImageMode(VideoPublishEditModel model) {
        int mode = model.getCreationMode();
        // Is it image-album mode?
        if (mode == 2 || model.getImageAlbumData() != null) {
            ToolsLog.error("revertImageMode");
            // Text-mode models go back to mode 3, all others to mode 1.
            int newMode = PublishEditHelper3.isTextModeInit(model) ? 3 : 1;
            model.setCreationMode(newMode);
            model.setImageAlbumData(null);
            boolean isZoomGateOn = ZoomFeatureGate.isEnabled();
            if (isZoomGateOn) {
                ServiceLocator30.get().getPublishService().notifyModeChange(model, "revert to normal mode");
            }
        }
        // Runs for every model, including those that needed no revert.
        model.setShareToDM(false);
    }
}
