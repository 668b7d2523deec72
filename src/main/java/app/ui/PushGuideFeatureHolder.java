/*
 * Singleton holder for the PushGuideFeature. Class initialization fills a one-element KProperty
 * array for "inst", creates INSTANCE, and builds a FeatureValueDelegate from the feature's Kotlin
 * class. getFeature then resolves the feature through the delegate, passing this holder and the
 * sole property.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.feature.pushguide.PushGuideFeature;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class PushGuideFeatureHolder {
   public static final KProperty<Object>[] delegatedProperties;
   public static final PushGuideFeatureHolder INSTANCE;
   public static final FeatureValueDelegate<PushGuideFeature> instDelegate;

   static {
      KProperty[] properties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(PushGuideFeatureHolder.class, "inst", "getInst()Lcom/ss/android/ugc/aweme/im/saas/host/api/feature/pushguide/PushGuideFeature;", 0))};
      delegatedProperties = properties;
      INSTANCE = new PushGuideFeatureHolder();
      instDelegate = new FeatureValueDelegate<>(Reflection.getOrCreateKotlinClass(PushGuideFeature.class));
   }

   public final PushGuideFeature getFeature() {
      // Index 0 refers to the only property in the array.
      return instDelegate.getValue(this, delegatedProperties[0]);
   }
}
