/*
 * Reads the photo-search bubble guide settings under the key
 * ec_middle_photo_search_bubble_guide_exp. When the lookup throws, or its result is null,
 * defaultModel is used instead.
 */
package app.ui;

import com.ss.android.ugc.aweme.ab.EcPhotoSearchBubbleGuideModel;

public final class PhotoSearchBubbleGuideExp {
    public static final PhotoSearchBubbleGuideExp INSTANCE = new PhotoSearchBubbleGuideExp();
    /**
     * Fallback model, built with its first argument set to false.
     */
    public static final EcPhotoSearchBubbleGuideModel defaultModel = new EcPhotoSearchBubbleGuideModel(false, 90L, BubbleSize.SMALL.getStyle(), 3L, 3);

    public static EcPhotoSearchBubbleGuideModel getGuideModel() {
        Object result;
        try {
            SettingsManager2 primaryProvider = SettingsManager2.getPrimaryProvider();
            result = (EcPhotoSearchBubbleGuideModel) primaryProvider.armiesHolder(EcPhotoSearchBubbleGuideModel.class, defaultModel, "ec_middle_photo_search_bubble_guide_exp", true);
            if (result == null) {
                result = defaultModel;
            }
            Result.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            Result.constructor_impl(result);
        }
        // A failed lookup becomes null here, and the next line turns null into defaultModel, so
        // callers never receive null.
        EcPhotoSearchBubbleGuideModel ecPhotoSearchBubbleGuideModel = (EcPhotoSearchBubbleGuideModel) (Result.isFailure_impl(result) ? null : result);
        return ecPhotoSearchBubbleGuideModel == null ? defaultModel : ecPhotoSearchBubbleGuideModel;
    }
}
