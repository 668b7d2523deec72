/*
 * Exposes effectUpdateResultEvent of EffectEditState as a single shared Kotlin property reference;
 * get casts its argument, so passing another type throws ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class EffectUpdateResultPropertyAlt extends PropertyReference1Impl {
   public static final EffectUpdateResultPropertyAlt INSTANCE = new EffectUpdateResultPropertyAlt();

   @Override
   public Object get(Object obj) {
      return ((EffectEditState) obj).effectUpdateResultEvent;
   }

   public EffectUpdateResultPropertyAlt() {
      super(EffectEditState.class, "effectUpdateResultEvent", "getEffectUpdateResultEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
