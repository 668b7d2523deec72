/*
 * Same lookup as CepCoreFetcher: each invoke resolves the feature core for AppContextHolder20's
 * app id as a string. It returns that core's CEP core, or null when no core is found for that id.
 */
package app.ui;

import com.bytedance.pitaya.api.feature.FeatureCoreFactory;
import com.bytedance.pitaya.api.feature.IFeatureCore;

import kotlin.jvm.functions.Function0;

public final class CepCoreLookup extends LambdaBase implements Function0 {
    public CepCoreLookup() {
        super(0);
    }

    @Override
    public Object invoke() {
        AppContextHolder20 appContextHolder = AppContextHolder20.INSTANCE;
        IFeatureCore featureCore = FeatureCoreFactory.INSTANCE.getFeatureCore(String.valueOf(AppContextHolder20.appId));
        return featureCore != null ? featureCore.getCepCore() : null;
    }
}
