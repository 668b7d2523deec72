/*
 * Property reference for the effectHint field of EffectEditState, shared through INSTANCE.
 */
package app.ui;

public final class EffectHintOfDraftAccessorB extends PropertyReference {
   public static final EffectHintOfDraftAccessorB INSTANCE = new EffectHintOfDraftAccessorB();

   public EffectHintOfDraftAccessorB() {
      super(EffectEditState.class, "effectHint", "getEffectHint()Lcom/ss/android/ugc/aweme/effectcreator/models/EffectHint;", 0);
   }

   @Override
   public final Object get(Object state) {
      // Reads the field directly. Any other state type fails the cast with ClassCastException.
      return ((EffectEditState) state).effectHint;
   }
}
