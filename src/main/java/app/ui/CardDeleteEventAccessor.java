/*
 * Property reference for the cardDeleteEvent field of EffectDraftDetailState, shared through
 * INSTANCE. The constructor records the owner class, the property name and the getter signature.
 */
package app.ui;

public final class CardDeleteEventAccessor extends PropertyReference {
   public static final CardDeleteEventAccessor INSTANCE = new CardDeleteEventAccessor();

   public CardDeleteEventAccessor() {
      super(EffectDraftDetailState.class, "cardDeleteEvent", "getCardDeleteEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }

   @Override
   public final Object get(Object state) {
      // Reads the field directly. A state of any other type fails the cast with
      // ClassCastException.
      return ((EffectDraftDetailState) state).cardDeleteEvent;
   }
}
