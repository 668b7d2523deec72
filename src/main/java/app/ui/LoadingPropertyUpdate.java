/*
 * Provides one shared Kotlin property reference that reads the nullable Boolean loading field from
 * an EffectEditState2.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class LoadingPropertyUpdate extends PropertyReference1Impl {
   public static final LoadingPropertyUpdate INSTANCE = new LoadingPropertyUpdate();

   @Override
   public Object get(Object obj) {
      return ((EffectEditState2) obj).loading;
   }

   public LoadingPropertyUpdate() {
      super(EffectEditState2.class, "loading", "getLoading()Ljava/lang/Boolean;", 0);
   }
}
