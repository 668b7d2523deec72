/*
 * Exposes the nullable Boolean loading field of EffectEditState as a single shared Kotlin property
 * reference.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class LoadingPropertyAlt extends PropertyReference1Impl {
   public static final LoadingPropertyAlt INSTANCE = new LoadingPropertyAlt();

   @Override
   public Object get(Object obj) {
      return ((EffectEditState) obj).loading;
   }

   public LoadingPropertyAlt() {
      super(EffectEditState.class, "loading", "getLoading()Ljava/lang/Boolean;", 0);
   }
}
