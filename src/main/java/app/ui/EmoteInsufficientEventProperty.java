/*
 * Property reference to eventEmoteInsufficient on EmotePollStartState, reachable through INSTANCE;
 * get casts its argument to that state and returns the field as stored.
 */
package app.ui;

public final class EmoteInsufficientEventProperty extends StatePropertyReference {
   public static final EmoteInsufficientEventProperty INSTANCE = new EmoteInsufficientEventProperty();

   public EmoteInsufficientEventProperty() {
      super(EmotePollStartState.class, "eventEmoteInsufficient", "getEventEmoteInsufficient()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((EmotePollStartState)state).eventEmoteInsufficient;
   }
}
