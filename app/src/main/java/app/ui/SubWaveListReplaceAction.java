package app.ui;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Reducer that puts a replacement item list into a state copy and sets a TRUE OneShot.
 */
public final class SubWaveListReplaceAction extends Lambda implements Function1 {
    public final ArrayList<EmoteListItem> items;

    public SubWaveListReplaceAction(ArrayList<EmoteListItem> items) {
        super(1);
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        SubWaveEmotePageState state = (SubWaveEmotePageState) obj;
        OneShot<Boolean> resultHolder = new OneShot<>(Boolean.TRUE);
        return state.copy(state.getEmotesPageListOriginal(), this.items, state.getEmotesCntVsLimitation(), state.getHasAddBtn(), state.getUpdateItem(), state.getUploaded(), resultHolder);
    }
}
