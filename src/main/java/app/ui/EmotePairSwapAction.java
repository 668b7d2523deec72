/*
 * Behaves exactly like EmotePairReplaceAction: it returns a default-filled copy of the page state
 * whose fifth argument, the update-item slot, is a new one-shot pairing the old and new cell.
 */
package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class EmotePairSwapAction extends LambdaBase implements Function1 {
    public final SubWaveEmoteCellData oldEmote;

    public final SubWaveEmoteCellData newEmote;

    public EmotePairSwapAction(SubWaveEmoteCellData oldEmote, SubWaveEmoteCellData newEmote) {
        super(1);
        this.oldEmote = oldEmote;
        this.newEmote = newEmote;
    }

    @Override
    public final Object invoke(Object object) {
        return SubWaveEmotePageState.copy$default((SubWaveEmotePageState) object, null, null, null, false, new OneShot(new Pair(this.oldEmote, this.newEmote)), null, null, 111);
    }

}
