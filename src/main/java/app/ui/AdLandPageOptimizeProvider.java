/*
 * Zero-argument function that reads the landing-page resource optimization model from settings
 * under the key ad_land_page_resource_optimize, with the experiment's default model as fallback.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.experiment.AdLandPageResourceOptimizeExperiment;

import kotlin.jvm.functions.Function0;

public final class AdLandPageOptimizeProvider extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        SettingsManager2 settingsManager = SettingsManager2.getPrimaryProvider();
        Class<AdLandPageResourceOptimizeExperiment.ResourceOptimizeModel> cls = AdLandPageResourceOptimizeExperiment.ResourceOptimizeModel.class;
        AdLandPageResourceOptimizeExperiment.ResourceOptimizeModel resourceOptimizeModel = AdLandPageResourceOptimizeExperiment.DEFAULT_MODEL;
        // The default model is passed to the settings lookup as well as kept for the null check
        // below.
        Object value = settingsManager.getValue(cls, resourceOptimizeModel, "ad_land_page_resource_optimize", true);
        // A null from settings is replaced by the default model instead of being returned.
        return value == null ? resourceOptimizeModel : value;
    }

    public AdLandPageOptimizeProvider() {
        super(0);
    }
}
