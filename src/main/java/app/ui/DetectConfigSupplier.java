/*
 * Supplies the detect config from the shared app config. When the app config has none, it
 * substitutes a DetectConfig built from three null arguments, so callers never receive null from
 * this supplier.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.feed.task.detect.AppAdsDetectAppConfig;
import com.ss.android.ugc.aweme.ad.feed.task.detect.DetectConfig;

import kotlin.jvm.functions.Function0;

public final class DetectConfigSupplier extends LambdaBase implements Function0 {
    public DetectConfigSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        DetectConfig detectConfig = ((AppAdsDetectAppConfig) AppAdsDetectSettings.appConfigLazy.getValue()).detectConfig;
        if (detectConfig == null) {
            detectConfig = new DetectConfig(null, null, null);
        }
        return detectConfig;
    }
}
