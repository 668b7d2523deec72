/*
 * Loads the image config block list once, at class load, from the primary provider, and keeps the
 * locally built default whenever the provider returns null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.image.experiment.EcomImgConfigBlockData;

public final class ImageConfigBlockHolder {

    public static final EcomImgConfigBlockData imageConfigBlockList;

    static {
        EcomImgConfigBlockData fallback = new EcomImgConfigBlockData(null, 1, null);
        EcomImgConfigBlockData configured = AbConfigProvider.getPrimaryProvider()
                .getConfig(EcomImgConfigBlockData.class, fallback, "image_config_block_list", true);
        imageConfigBlockList = configured == null ? fallback : configured;
    }
}
