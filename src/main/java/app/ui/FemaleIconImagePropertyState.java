/*
 * Gives a single Kotlin property reference that reads femaleIconImage from an EffectEditState; get
 * throws ClassCastException when handed another type.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class FemaleIconImagePropertyState extends PropertyReference1Impl {
   public static final FemaleIconImagePropertyState INSTANCE = new FemaleIconImagePropertyState();

   @Override
   public Object get(Object obj) {
      return ((EffectEditState) obj).femaleIconImage;
   }

   public FemaleIconImagePropertyState() {
      super(EffectEditState.class, "femaleIconImage", "getFemaleIconImage()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
