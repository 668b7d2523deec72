/*
 * Provides one shared Kotlin property reference reading effectUpdateResultEvent from
 * EffectEditState2, not EffectEditState; get throws ClassCastException for any other type.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class EffectUpdateResultPropertyUpdate extends PropertyReference1Impl {
   public static final EffectUpdateResultPropertyUpdate INSTANCE = new EffectUpdateResultPropertyUpdate();

   @Override
   public Object get(Object obj) {
      return ((EffectEditState2) obj).effectUpdateResultEvent;
   }

   public EffectUpdateResultPropertyUpdate() {
      super(EffectEditState2.class, "effectUpdateResultEvent", "getEffectUpdateResultEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
