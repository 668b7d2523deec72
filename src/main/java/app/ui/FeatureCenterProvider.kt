/*
 * Resolves live features by delegating to the feature-center service, which is looked up once on
 * first use.
 */
package app.ui

import com.bytedance.android.livestrategy.ILiveFeatureCenterService

class FeatureCenterProvider : StrategyDataResolver {
    /**
     * Lazy, so no service lookup happens until the first resolve call.
     */
    private val featureCenterService: ILiveFeatureCenterService by LazyFactory2.lazy {
        ServiceManager.service(
            ILiveFeatureCenterService::class.java
        )
    }

    override fun resolve(scope: FeatureScope2, featureKey: String, subKey: String): LiveFeature {
        return featureCenterService.getFeature(scope, featureKey, subKey)
    }

}
