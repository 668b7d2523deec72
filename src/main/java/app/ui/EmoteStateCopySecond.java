/*
 * Reducer that builds a new EmotePollStartState with a fresh TRUE fetch-success event, carrying
 * over the old insufficient-emote event and enterFrom; the input state object itself is not
 * changed.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class EmoteStateCopySecond extends LambdaBase implements Function1 {
   public EmoteStateCopySecond() {
      super(1);
   }

   @Override
   public final Object invoke(Object value) {
      EmotePollStartState state = (EmotePollStartState)value;
      ResultHolder<Boolean> fetchSucEvent = new ResultHolder<>(Boolean.TRUE);
      String enterFrom = state.enterFrom;
      ResultHolder<Boolean> insufficientEvent = state.eventEmoteInsufficient;
      return new EmotePollStartState(fetchSucEvent, insufficientEvent, enterFrom);
   }
}
