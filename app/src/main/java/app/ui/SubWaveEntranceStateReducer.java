/*
 * Returns a copy of the page state that keeps every field except the update item, which becomes a
 * OneShot wrapping a pair of the replaced item and its replacement. SubWaveEntranceHideReducer
 * builds one right after swapping a suggest entrance item, so the pair records which entry was
 * swapped and by what.
 */
package app.ui;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SubWaveEntranceStateReducer extends Lambda implements Function1 {
    public final EmoteListItem oldItem;
    public final SubWaveSuggestEntranceItem newItem;

    public SubWaveEntranceStateReducer(EmoteListItem emoteListItem, SubWaveSuggestEntranceItem subWaveSuggestEntranceItem) {
        super(1);
        this.oldItem = emoteListItem;
        this.newItem = subWaveSuggestEntranceItem;
    }

    @Override
    public final Object invoke(Object obj) {
        return ((SubWaveEmotePageState) obj).copy(((SubWaveEmotePageState) obj).getEmotesPageListOriginal(), ((SubWaveEmotePageState) obj).getEmotesPageList(), ((SubWaveEmotePageState) obj).getEmotesCntVsLimitation(), ((SubWaveEmotePageState) obj).getHasAddBtn(), new OneShot(new Pair(this.oldItem, this.newItem)), ((SubWaveEmotePageState) obj).getUploaded(), ((SubWaveEmotePageState) obj).getCanSubmit());
    }
}
