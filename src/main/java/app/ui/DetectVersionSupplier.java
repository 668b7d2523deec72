/*
 * Supplies the config version from the shared app config as a long. When the version is missing it
 * returns -1L instead, so a config without a version yields -1L.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.feed.task.detect.AppAdsDetectAppConfig;

import kotlin.jvm.functions.Function0;

public final class DetectVersionSupplier extends LambdaBase implements Function0 {
    public DetectVersionSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Long version = ((AppAdsDetectAppConfig) AppAdsDetectSettings.appConfigLazy.getValue()).version;
        return version != null ? version.longValue() : -1L;
    }
}
