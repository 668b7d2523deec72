/*
 * Provides one shared Kotlin property reference that reads isImmersive from a
 * SearchVideoImmersiveState, whose getter signature names an AssemEvent return type.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ImmersiveProperty extends PropertyReference1Impl {
   public static final ImmersiveProperty INSTANCE = new ImmersiveProperty();

   public ImmersiveProperty() {
      super(SearchVideoImmersiveState.class, "isImmersive", "isImmersive()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      // The receiver must be a SearchVideoImmersiveState, or the cast throws ClassCastException.
      return ((SearchVideoImmersiveState)receiver).isImmersive();
   }
}
