/*
 * On the init callback, adds a TrafficFeatureProvider and a PageKeyLookupImpl to the feature
 * center's feature list, skipping any that are already contained. It then logs the success flag,
 * the error code and the time elapsed since the center's startTime.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.commercialize.intelligence.featurecenter.CommerceFeatureCenter;

public final class FeatureCenterInitListener implements InitCallback3 {
    public final CommerceFeatureCenter featureCenter;

    public FeatureCenterInitListener(CommerceFeatureCenter commerceFeatureCenter) {
        this.featureCenter = commerceFeatureCenter;
    }

    @Override
    public void onInited(int result, boolean success) {
        CommerceFeatureCenter commerceFeatureCenter = this.featureCenter;
        // Throws NullPointerException here if the center is null, before anything is added.
        commerceFeatureCenter.getClass();
        TrafficFeatureProvider trafficFeatureProvider = new TrafficFeatureProvider();
        // contains relies on each provider's equals, so whether a fresh instance counts as already
        // present depends on how that class defines equality.
        if (!commerceFeatureCenter.features.contains(trafficFeatureProvider)) {
            commerceFeatureCenter.features.add(trafficFeatureProvider);
        }
        PageKeyLookupImpl pageKeyLookup = new PageKeyLookupImpl();
        if (!commerceFeatureCenter.features.contains(pageKeyLookup)) {
            commerceFeatureCenter.features.add(pageKeyLookup);
        }

        // For example, success true, code 0, startTime 1000 and current time 1350 log "[onInited]
        // isSuccess=true, errorCode=0, time=350 ms".
        CommentLogger.logDebug(this.featureCenter.tag,
                StringBuilderPool.recycle(StringBuilderPool.obtain().append("[onInited] isSuccess=").append(success)
                        .append(", errorCode=").append(result).append(", time=")
                        .append(System.currentTimeMillis() - this.featureCenter.startTime).append(" ms")));
    }
}
