/*
 * Property reference to the eventFetchEmoteSuc event of EmotePollStartState, shared via INSTANCE;
 * get reads the field straight from the cast state.
 */
package app.ui;

public final class FetchEmoteSucEventPropertyAlt extends StatePropertyReference {
   public static final FetchEmoteSucEventPropertyAlt INSTANCE = new FetchEmoteSucEventPropertyAlt();

   public FetchEmoteSucEventPropertyAlt() {
      super(EmotePollStartState.class, "eventFetchEmoteSuc", "getEventFetchEmoteSuc()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((EmotePollStartState)state).eventFetchEmoteSuc;
   }
}
