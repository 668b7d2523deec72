/*
 * Copies blur-hash metadata from BlurHashMetaDataSettings into CommonUtils once. Later calls see
 * initialized set and return without reading the settings again.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.BlurHashMetaDataSettings;

public final class BlurHashInitializer {
    public static boolean initialized;

    public static void initBlurHash() {
        if (!initialized) {
            CommonUtils.blurHashMetadata = BlurHashMetaDataSettings.getMetadata();
            initialized = true;
        }
    }
}
