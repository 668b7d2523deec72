/*
 * Singleton property reference to eventFetchEmoteSuc on EmotePollStartState; get casts its
 * argument to that state type and returns the event field without any copy.
 */
package app.ui;

public final class FetchEmoteSucEventProperty extends StatePropertyReference {
   public static final FetchEmoteSucEventProperty INSTANCE = new FetchEmoteSucEventProperty();

   public FetchEmoteSucEventProperty() {
      super(EmotePollStartState.class, "eventFetchEmoteSuc", "getEventFetchEmoteSuc()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((EmotePollStartState)state).eventFetchEmoteSuc;
   }
}
