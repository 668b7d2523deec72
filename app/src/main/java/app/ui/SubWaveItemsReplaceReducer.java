/*
 * Returns a copy of the page state with both the original and displayed item lists replaced and a
 * new count-versus-limit pair and flag, while the update item, uploaded value and submit value
 * carry over.
 */
package app.ui;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SubWaveItemsReplaceReducer extends Lambda implements Function1 {
    public final List<EmoteListItem> emoteItems;
    public final List<EmoteListItem> items;
    public final int pairFirst;
    public final IntHolder pairSecondRef;
    public final BooleanHolder flagRef;

    public SubWaveItemsReplaceReducer(List<EmoteListItem> emoteItems, List<EmoteListItem> items, int pairFirst, IntHolder pairSecondRef, BooleanHolder flagRef) {
        super(1);
        this.emoteItems = emoteItems;
        this.items = items;
        this.pairFirst = pairFirst;
        this.pairSecondRef = pairSecondRef;
        this.flagRef = flagRef;
    }

    @Override
    public final Object invoke(Object state) {
        // The pair's first value is fixed at construction, but its second value and the flag come
        // from holders read at invoke time, so their latest values apply.
        return ((SubWaveEmotePageState) state).copy(this.emoteItems, this.items, new Pair(this.pairFirst, this.pairSecondRef.element), this.flagRef.element, ((SubWaveEmotePageState) state).getUpdateItem(), ((SubWaveEmotePageState) state).getUploaded(), ((SubWaveEmotePageState) state).getCanSubmit());
    }
}
