/*
 * Supplies the enable flag from the shared app config as a boolean. A missing flag counts as
 * false, so detection stays off unless the flag is set.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.feed.task.detect.AppAdsDetectAppConfig;

import kotlin.jvm.functions.Function0;

public final class DetectEnabledSupplier extends LambdaBase implements Function0 {
    public DetectEnabledSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Boolean enable = ((AppAdsDetectAppConfig) AppAdsDetectSettings.appConfigLazy.getValue()).enable;
        return enable != null ? enable.booleanValue() : false;
    }
}
