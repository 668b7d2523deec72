/*
 * Each invoke fetches the Pitaya feature core for the app id held in AppContextHolder20, turned
 * into a string. It returns that core's CEP core, or null when no feature core exists for the id.
 */
package app.ui;

import com.bytedance.pitaya.api.feature.FeatureCoreFactory;
import com.bytedance.pitaya.api.feature.IFeatureCore;

import kotlin.jvm.functions.Function0;

public final class CepCoreFetcher extends LambdaBase implements Function0 {
    public CepCoreFetcher() {
        super(0);
    }

    @Override
    public final Object invoke() {
        AppContextHolder20 appContextHolder = AppContextHolder20.INSTANCE;
        IFeatureCore featureCore = FeatureCoreFactory.INSTANCE.getFeatureCore(String.valueOf(AppContextHolder20.appId));
        return featureCore != null ? featureCore.getCepCore() : null;
    }
}
