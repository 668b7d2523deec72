/*
 * Supplies one shared Kotlin property reference to maleIconImage of EffectEditState; get casts its
 * argument, so any other type throws ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class MaleIconImagePropertyUpdate extends PropertyReference1Impl {
   public static final MaleIconImagePropertyUpdate INSTANCE = new MaleIconImagePropertyUpdate();

   @Override
   public Object get(Object obj) {
      return ((EffectEditState) obj).maleIconImage;
   }

   public MaleIconImagePropertyUpdate() {
      super(EffectEditState.class, "maleIconImage", "getMaleIconImage()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
