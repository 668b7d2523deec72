/*
 * Singleton that resolves the ContactFeature through a FeatureValueDelegate keyed on its Kotlin
 * class. Static setup builds the one-element property array describing "inst", then the instance,
 * then the delegate. getFeature hands the delegate this holder and that property.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.feature.contact.ContactFeature;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ContactFeatureHolder {
   public static final KProperty<Object>[] delegatedProperties;
   public static final ContactFeatureHolder INSTANCE;
   public static final FeatureValueDelegate<ContactFeature> instDelegate;

   static {
      KProperty[] properties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(ContactFeatureHolder.class, "inst", "getInst()Lcom/ss/android/ugc/aweme/im/saas/host/api/feature/contact/ContactFeature;", 0))};
      delegatedProperties = properties;
      INSTANCE = new ContactFeatureHolder();
      instDelegate = new FeatureValueDelegate<>(Reflection.getOrCreateKotlinClass(ContactFeature.class));
   }

   public final ContactFeature getFeature() {
      // Index 0 is the only entry in the array.
      return instDelegate.getValue(this, delegatedProperties[0]);
   }
}
