/*
 * Provides one shared Kotlin property reference that reads maleIconImage from an EffectEditState2;
 * get throws ClassCastException for any other type.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class MaleIconImageEventProperty extends PropertyReference1Impl {
   public static final MaleIconImageEventProperty INSTANCE = new MaleIconImageEventProperty();

   @Override
   public Object get(Object obj) {
      return ((EffectEditState2) obj).maleIconImage;
   }

   public MaleIconImageEventProperty() {
      super(EffectEditState2.class, "maleIconImage", "getMaleIconImage()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
