/*
 * State reducer that returns a copy of the page state in which every field is carried over except
 * the sixth, which becomes a new one-shot wrapping true; SubmitCompleteConsumer applies it through
 * setState.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SubmitFlagResetAction extends Lambda implements Function1 {
   public SubmitFlagResetAction() {
      super(1);
   }

   @Override
   public final Object invoke(Object object) {
      return ((SubWaveEmotePageState) object).copy(((SubWaveEmotePageState) object).getEmotesPageListOriginal(), ((SubWaveEmotePageState) object).getEmotesPageList(), ((SubWaveEmotePageState) object).getEmotesCntVsLimitation(), ((SubWaveEmotePageState) object).getHasAddBtn(), ((SubWaveEmotePageState) object).getUpdateItem(), new OneShot(Boolean.TRUE), ((SubWaveEmotePageState) object).getCanSubmit());
   }
}
