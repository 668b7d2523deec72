/*
 * Exposes maleIconImage of EffectEditState2 as a single shared Kotlin property reference; get
 * casts its argument, so other types throw.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class MaleIconImageProperty extends PropertyReference1Impl {
   public static final MaleIconImageProperty INSTANCE = new MaleIconImageProperty();

   @Override
   public Object get(Object obj) {
      return ((EffectEditState2) obj).maleIconImage;
   }

   public MaleIconImageProperty() {
      super(EffectEditState2.class, "maleIconImage", "getMaleIconImage()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
