/*
 * Provides one shared Kotlin property reference that reads the long effectZipPackageSize from an
 * EffectEditState, returned boxed by get.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class EffectZipPackageSizeProperty extends PropertyReference1Impl {
   public static final EffectZipPackageSizeProperty INSTANCE = new EffectZipPackageSizeProperty();

   @Override
   public Object get(Object obj) {
      return ((EffectEditState) obj).effectZipPackageSize;
   }

   public EffectZipPackageSizeProperty() {
      super(EffectEditState.class, "effectZipPackageSize", "getEffectZipPackageSize()J", 0);
   }
}
