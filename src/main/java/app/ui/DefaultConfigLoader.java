/*
 * Zero-argument loader that reads region_sdk_config from the settings manager as a
 * RegionSdkConfigModel, passing RegionConfigHolder.DEFAULT_CONFIG as the fallback.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.legoImp.task.region.RegionSdkConfigModel;

import kotlin.jvm.functions.Function0;

public final class DefaultConfigLoader extends LambdaBase implements Function0 {

    public DefaultConfigLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        SettingsManager manager = SettingsManager.getInstance();
        Object obj = manager.getValue("region_sdk_config", RegionSdkConfigModel.class, RegionConfigHolder.DEFAULT_CONFIG);
        // A null result is also swapped for the default, so invoke never returns null.
        return obj == null ? RegionConfigHolder.DEFAULT_CONFIG : obj;
    }
}
