/*
 * Provides one shared Kotlin property reference reading femaleIconImage from EffectEditState, not
 * EffectEditState2; get throws ClassCastException for other types.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class FemaleIconImagePropertyAlt extends PropertyReference1Impl {
   public static final FemaleIconImagePropertyAlt INSTANCE = new FemaleIconImagePropertyAlt();

   @Override
   public Object get(Object obj) {
      return ((EffectEditState) obj).femaleIconImage;
   }

   public FemaleIconImagePropertyAlt() {
      super(EffectEditState.class, "femaleIconImage", "getFemaleIconImage()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
