/*
 * Exposes the long effectZipPackageSize of EffectEditState as a single shared Kotlin property
 * reference; get returns it boxed.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class EffectZipPackageSizePropertyAlt extends PropertyReference1Impl {
   public static final EffectZipPackageSizePropertyAlt INSTANCE = new EffectZipPackageSizePropertyAlt();

   @Override
   public Object get(Object obj) {
      return ((EffectEditState) obj).effectZipPackageSize;
   }

   public EffectZipPackageSizePropertyAlt() {
      super(EffectEditState.class, "effectZipPackageSize", "getEffectZipPackageSize()J", 0);
   }
}
