/*
 * Provides one shared Kotlin property reference that reads femaleIconImage from an
 * EffectEditState2; get throws ClassCastException for any other type.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class FemaleIconImageEventProperty extends PropertyReference1Impl {
   public static final FemaleIconImageEventProperty INSTANCE = new FemaleIconImageEventProperty();

   @Override
   public Object get(Object obj) {
      return ((EffectEditState2) obj).femaleIconImage;
   }

   public FemaleIconImageEventProperty() {
      super(EffectEditState2.class, "femaleIconImage", "getFemaleIconImage()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
