/*
 * Singleton giving lazy access to the PushFeature. The static block creates a one-entry descriptor
 * for the "inst" property, the instance, and a FeatureValueDelegate keyed on the feature's Kotlin
 * class. getFeature asks the delegate for the value of that property on this holder.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.feature.push.PushFeature;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class PushFeatureHolder {
   public static final KProperty<Object>[] delegatedProperties;
   public static final PushFeatureHolder INSTANCE;
   public static final FeatureValueDelegate<PushFeature> instDelegate;

   static {
      KProperty[] properties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(PushFeatureHolder.class, "inst", "getInst()Lcom/ss/android/ugc/aweme/im/saas/host/api/feature/push/PushFeature;", 0))};
      delegatedProperties = properties;
      INSTANCE = new PushFeatureHolder();
      instDelegate = new FeatureValueDelegate<>(Reflection.getOrCreateKotlinClass(PushFeature.class));
   }

   public final PushFeature getFeature() {
      // Reads the only descriptor in the array, at index 0.
      return instDelegate.getValue(this, delegatedProperties[0]);
   }
}
