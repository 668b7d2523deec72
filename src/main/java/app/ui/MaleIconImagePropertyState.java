/*
 * Gives a single Kotlin property reference that reads maleIconImage from an EffectEditState; get
 * throws ClassCastException when handed another type.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class MaleIconImagePropertyState extends PropertyReference1Impl {
   public static final MaleIconImagePropertyState INSTANCE = new MaleIconImagePropertyState();

   @Override
   public Object get(Object obj) {
      return ((EffectEditState) obj).maleIconImage;
   }

   public MaleIconImagePropertyState() {
      super(EffectEditState.class, "maleIconImage", "getMaleIconImage()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
