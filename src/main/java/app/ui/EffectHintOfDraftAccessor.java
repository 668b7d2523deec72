/*
 * Property reference for the effectHint field of EffectDraftEditState, shared through INSTANCE.
 */
package app.ui;

public final class EffectHintOfDraftAccessor extends PropertyReference {
   public static final EffectHintOfDraftAccessor INSTANCE = new EffectHintOfDraftAccessor();

   public EffectHintOfDraftAccessor() {
      super(EffectDraftEditState.class, "effectHint", "getEffectHint()Lcom/ss/android/ugc/aweme/effectcreator/models/EffectHint;", 0);
   }

   @Override
   public final Object get(Object state) {
      // Reads the field directly. Any other state type fails the cast with ClassCastException.
      return ((EffectDraftEditState) state).effectHint;
   }
}
