/*
 * Exposes femaleIconImage of EffectEditState2 as a single shared Kotlin property reference; get
 * casts its argument, so other types throw.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class FemaleIconImageProperty extends PropertyReference1Impl {
   public static final FemaleIconImageProperty INSTANCE = new FemaleIconImageProperty();

   @Override
   public Object get(Object obj) {
      return ((EffectEditState2) obj).femaleIconImage;
   }

   public FemaleIconImageProperty() {
      super(EffectEditState2.class, "femaleIconImage", "getFemaleIconImage()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
