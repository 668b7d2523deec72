package app.ui;

import com.ss.android.ugc.aweme.ecommerce.image.experiment.EcomImgFrameData;

public final class ImageFrameExperiment {
    /**
     * Read once at class load; later experiment changes are not picked up.
     */
    public static final EcomImgFrameData frameData;

    // Falls back to the built-in defaults when the experiment has no value.
    static {
        // Built first so the same defaults serve as the lookup fallback and the null replacement.
        EcomImgFrameData ecomImgFrameData = new EcomImgFrameData(0, 1, 15, 32L, 0, 0);
        Object config = ExperimentSettings.getPrimaryProvider().getConfig(EcomImgFrameData.class, ecomImgFrameData, "ecom_image_frame_exp", true);
        ecomImgFrameData = config != null ? (EcomImgFrameData) config : ecomImgFrameData;
        frameData = ecomImgFrameData;
    }
}
