package app.ui;

public final class ImageRemovePreprocessingLoadingKt {
    /**
     * Reads this setting on every call; nothing is cached in this class.
     */
    public static final boolean isImageRemovePreprocessingLoading() {
        return SettingsManager.getInstance()
                .getBoolean(31744, "studio_ep_ai_image_remove_preprocessing_loading", true, false);
    }
}
