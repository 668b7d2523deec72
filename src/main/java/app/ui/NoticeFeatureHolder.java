/*
 * Singleton giving access to the NoticeFeature. Its static block creates the single "inst"
 * property descriptor, the holder instance, and a FeatureValueDelegate for the feature's Kotlin
 * class. getFeature resolves the feature through that delegate each time it is called.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.feature.notice.NoticeFeature;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class NoticeFeatureHolder {
   public static final KProperty<Object>[] delegatedProperties;
   public static final NoticeFeatureHolder INSTANCE;
   public static final FeatureValueDelegate<NoticeFeature> instDelegate;

   static {
      KProperty[] properties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(NoticeFeatureHolder.class, "inst", "getInst()Lcom/ss/android/ugc/aweme/im/saas/host/api/feature/notice/NoticeFeature;", 0))};
      delegatedProperties = properties;
      INSTANCE = new NoticeFeatureHolder();
      instDelegate = new FeatureValueDelegate<>(Reflection.getOrCreateKotlinClass(NoticeFeature.class));
   }

   public final NoticeFeature getFeature() {
      // The array holds exactly one property, so 0 is the only valid index.
      return instDelegate.getValue(this, delegatedProperties[0]);
   }
}
