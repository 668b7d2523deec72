/*
 * State reducer that puts a new one-shot holding the pair (old cell, new cell) into the fifth
 * argument, the update-item slot, of a default-filled copy of the page state; the other arguments
 * are null or false.
 */
package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class EmotePairReplaceAction extends LambdaBase implements Function1 {
   public final SubWaveEmoteCellData oldEmote;

   public final SubWaveEmoteCellData newEmote;

   public EmotePairReplaceAction(SubWaveEmoteCellData oldEmote, SubWaveEmoteCellData newEmote) {
      super(1);
      this.oldEmote = oldEmote;
      this.newEmote = newEmote;
   }

   @Override
   public final Object invoke(Object object) {
      return SubWaveEmotePageState.copy$default((SubWaveEmotePageState) object, null, null, null, false, new OneShot(new Pair(this.oldEmote, this.newEmote)), null, null, 111);
   }

}
