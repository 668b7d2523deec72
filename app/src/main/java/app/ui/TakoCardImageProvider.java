package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage;

/**
 * Provides access to a card image and its key.
 */
public interface TakoCardImageProvider {
    /**
     * Returns the backing image model.
     */
    BaseImage getImage();

    /**
     * Returns the image key.
     */
    String getImageKey();
}
