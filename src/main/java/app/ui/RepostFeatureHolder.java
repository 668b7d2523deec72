/*
 * Static holder for a repost feature property: it records Kotlin property metadata for a property
 * named inst, and creates a FeatureValueDelegate keyed by the RepostFeature class.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.feature.repost.RepostFeature;

/**
 * Delegated-property metadata and delegate for the repost feature instance.
 */
public final class RepostFeatureHolder {
    public static final DelegatedProperty<Object>[] $$delegatedProperties;
    public static final RepostFeatureHolder INSTANCE;
    public static final FeatureValueDelegate<RepostFeature> instDelegate;
    
    static {
        DelegatedProperty[] properties = new DelegatedProperty[1];
        // The descriptor string must match the getter's JVM signature, which returns
        // RepostFeature.
        PropertyRef instProperty = new PropertyRef(RepostFeatureHolder.class, "inst",
            "getInst()Lcom/ss/android/ugc/aweme/im/saas/host/api/feature/repost/RepostFeature;", 0);
        properties[0] = instProperty;
        $$delegatedProperties = properties;
        // INSTANCE and the delegate are both assigned in this initializer, so both exist once the
        // class has loaded.
        INSTANCE = new RepostFeatureHolder();
        instDelegate = new FeatureValueDelegate<>(
            ReflectionBridge.kotlinClassOf(RepostFeature.class)
        );
    }
}
