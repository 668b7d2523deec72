/*
 * Singleton holding a feature delegate for RecommendFeature. The static initializer builds it
 * along with a one-element property reference array that names the inst getter.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.feature.recommend.RecommendFeature;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class RecommendFeatureHolder {
    public static final KProperty<Object>[] delegatedProperties;
    public static final RecommendFeatureHolder INSTANCE;
    public static final FeatureDelegate<RecommendFeature> featureDelegate;

    static {
        KProperty[] properties = new KProperty[1];
        properties[0] = new PropertyReference1Impl(RecommendFeatureHolder.class, "inst",
                "getInst()Lcom/ss/android/ugc/aweme/im/saas/host/api/feature/recommend/RecommendFeature;", 0);
        delegatedProperties = properties;
        INSTANCE = new RecommendFeatureHolder();
        // The delegate is keyed by the Kotlin class of RecommendFeature.
        featureDelegate = new FeatureDelegate<>(Reflection.getOrCreateKotlinClass(RecommendFeature.class));
    }
}
