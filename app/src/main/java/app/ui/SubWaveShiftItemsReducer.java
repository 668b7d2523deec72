/*
 * Returns a copy of the page state with the displayed list replaced and the count-versus-limit
 * pair's first value lowered by one, keeping the original list, update item and uploaded value;
 * the flag and the final OneShot value come from holders.
 */
package app.ui;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SubWaveShiftItemsReducer extends Lambda implements Function1 {
    public final int pairFirst;
    public final int pairSecond;
    public final BooleanHolder oneShotFlagRef;
    public final BooleanHolder flagRef;
    public final ArrayList<EmoteListItem> items;

    public SubWaveShiftItemsReducer(int pairFirst, int pairSecond, BooleanHolder oneShotFlagRef, BooleanHolder flagRef, ArrayList<EmoteListItem> items) {
        super(1);
        this.pairFirst = pairFirst;
        this.pairSecond = pairSecond;
        this.oneShotFlagRef = oneShotFlagRef;
        this.flagRef = flagRef;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        SubWaveEmotePageState receiver = (SubWaveEmotePageState) obj;
        // Example: built with 5 and 8, the new pair is (4, 8); both holders are read at invoke
        // time, not at construction.
        return receiver.copy(receiver.getEmotesPageListOriginal(), this.items, new Pair(Integer.valueOf(this.pairFirst - 1), Integer.valueOf(this.pairSecond)), this.flagRef.element, receiver.getUpdateItem(), receiver.getUploaded(), new OneShot(Boolean.valueOf(this.oneShotFlagRef.element)));
    }
}
