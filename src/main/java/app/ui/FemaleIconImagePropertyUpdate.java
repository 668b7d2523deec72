/*
 * Supplies one shared Kotlin property reference to femaleIconImage of EffectEditState; get casts
 * its argument, so any other type throws ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class FemaleIconImagePropertyUpdate extends PropertyReference1Impl {
   public static final FemaleIconImagePropertyUpdate INSTANCE = new FemaleIconImagePropertyUpdate();

   @Override
   public Object get(Object obj) {
      return ((EffectEditState) obj).femaleIconImage;
   }

   public FemaleIconImagePropertyUpdate() {
      super(EffectEditState.class, "femaleIconImage", "getFemaleIconImage()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
