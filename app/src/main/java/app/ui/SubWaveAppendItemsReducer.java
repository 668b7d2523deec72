/*
 * Produces a copy of the page state with the displayed item list replaced, while the original
 * list, update item and uploaded value are kept and the last slot gets a fresh OneShot of true.
 */
package app.ui;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SubWaveAppendItemsReducer extends Lambda implements Function1 {
    public final IntHolder pairFirstRef;
    public final int pairSecond;
    public final BooleanHolder flagRef;
    public final ArrayList<EmoteListItem> items;

    public SubWaveAppendItemsReducer(IntHolder pairFirstRef, int pairSecond, BooleanHolder flagRef, ArrayList<EmoteListItem> items) {
        super(1);
        this.pairFirstRef = pairFirstRef;
        this.pairSecond = pairSecond;
        this.flagRef = flagRef;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        SubWaveEmotePageState receiver = (SubWaveEmotePageState) obj;
        // Both holders are read now rather than at construction, so later writes to them still
        // reach the new count-versus-limit pair and flag.
        return receiver.copy(receiver.getEmotesPageListOriginal(), this.items, new Pair(Integer.valueOf(this.pairFirstRef.element), Integer.valueOf(this.pairSecond)), this.flagRef.element, receiver.getUpdateItem(), receiver.getUploaded(), new OneShot(Boolean.TRUE));
    }
}
