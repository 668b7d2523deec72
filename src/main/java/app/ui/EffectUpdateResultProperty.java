/*
 * Provides one shared Kotlin property reference that reads the effectUpdateResultEvent field from
 * an EffectEditState; get throws ClassCastException for any other type.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class EffectUpdateResultProperty extends PropertyReference1Impl {
   public static final EffectUpdateResultProperty INSTANCE = new EffectUpdateResultProperty();

   @Override
   public Object get(Object obj) {
      return ((EffectEditState) obj).effectUpdateResultEvent;
   }

   public EffectUpdateResultProperty() {
      super(EffectEditState.class, "effectUpdateResultEvent", "getEffectUpdateResultEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
