/*
 * Provides one shared Kotlin property reference that reads the nullable Boolean loading field from
 * an EffectEditState.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class LoadingProperty4 extends PropertyReference1Impl {
   public static final LoadingProperty4 INSTANCE = new LoadingProperty4();

   @Override
   public Object get(Object obj) {
      return ((EffectEditState) obj).loading;
   }

   public LoadingProperty4() {
      super(EffectEditState.class, "loading", "getLoading()Ljava/lang/Boolean;", 0);
   }
}
