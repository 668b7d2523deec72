/*
 * Provides one shared Kotlin property reference reading maleIconImage from EffectEditState, not
 * EffectEditState2; get casts, so other types throw.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class MaleIconImagePropertyAlt extends PropertyReference1Impl {
   public static final MaleIconImagePropertyAlt INSTANCE = new MaleIconImagePropertyAlt();

   @Override
   public Object get(Object obj) {
      return ((EffectEditState) obj).maleIconImage;
   }

   public MaleIconImagePropertyAlt() {
      super(EffectEditState.class, "maleIconImage", "getMaleIconImage()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
