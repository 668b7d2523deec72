/*
 * Zero-argument lambda that reads the im_image_cache_size_setting config on every invoke, passing
 * IMImageCacheSizeSetting.LIZIZ as the default.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.im.common.experiment.IMImageCacheSizeSetting;

import kotlin.jvm.functions.Function0;

public final class ImCacheSizeConfigSupplier extends Lambda implements Function0 {
    public ImCacheSizeConfigSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        SettingsManager manager = SettingsManager.LIZLLL();
        Class<IMImageCacheSizeSetting.IMImageCacheSizeConfig> type = IMImageCacheSizeSetting.IMImageCacheSizeConfig.class;
        IMImageCacheSizeSetting.IMImageCacheSizeConfig value = IMImageCacheSizeSetting.LIZIZ;
        Object loaded = manager.LJIIIIZZ("im_image_cache_size_setting", type, value);
        // A null lookup falls back to that same default, so the result is null only if LIZIZ
        // itself is null.
        if (loaded == null) {
            return value;
        }
        return loaded;
    }
}
