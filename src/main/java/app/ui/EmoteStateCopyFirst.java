/*
 * Reducer that builds a new EmotePollStartState with a fresh TRUE insufficient-emote event,
 * carrying over the old fetch-success event and enterFrom; the input state object itself is not
 * changed.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class EmoteStateCopyFirst extends LambdaBase implements Function1 {
   public EmoteStateCopyFirst() {
      super(1);
   }

   @Override
   public final Object invoke(Object value) {
      EmotePollStartState state = (EmotePollStartState)value;
      ResultHolder<Boolean> insufficientEvent = new ResultHolder<>(Boolean.TRUE);
      String enterFrom = state.enterFrom;
      ResultHolder<Boolean> fetchSucEvent = state.eventFetchEmoteSuc;
      return new EmotePollStartState(fetchSucEvent, insufficientEvent, enterFrom);
   }
}
