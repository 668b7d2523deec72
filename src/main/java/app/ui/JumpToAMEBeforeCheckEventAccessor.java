package app.ui;

/**
 * Property reference for the jumpToAMEBeforeCheckEvent field of EffectDraftDetailState, shared
 * through INSTANCE.
 */
public final class JumpToAMEBeforeCheckEventAccessor extends PropertyReference {
   public static final JumpToAMEBeforeCheckEventAccessor INSTANCE = new JumpToAMEBeforeCheckEventAccessor();

   public JumpToAMEBeforeCheckEventAccessor() {
      super(EffectDraftDetailState.class, "jumpToAMEBeforeCheckEvent", "getJumpToAMEBeforeCheckEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }

   @Override
   public final Object get(Object state) {
      // Reads the field directly. Any other state type fails the cast with ClassCastException.
      return ((EffectDraftDetailState) state).jumpToAMEBeforeCheckEvent;
   }
}
