/*
 * State reducer that copies a suggest emote page state with the captured items, an (index, page)
 * pair, the captured flag and a new OneShot(true), and leaves the rest to copy$default under mask
 * 88.
 */
package app.ui;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class PromotionFirstPageLambda extends Lambda implements Function1 {
    public final IntRef indexRef;
    public final int page;
    public final BooleanRef flagRef;
    public final ArrayList<EmoteCellData> items;

    public PromotionFirstPageLambda(IntRef indexRef, int page, BooleanRef flagRef, ArrayList<EmoteCellData> items) {
        super(1);
        this.indexRef = indexRef;
        this.page = page;
        this.flagRef = flagRef;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        SuggestEmotePageState state = (SuggestEmotePageState) obj;
        // Index comes first here, unlike the (page, index) order in the host info reducer.
        Pair<Integer, Integer> pair = new Pair<>(indexRef.element, page);
        OneShot<Boolean> oneShot = new OneShot<>(true);
        // The shared refs are read when the reducer runs, not when it is created, so later writes
        // to them are seen.
        boolean flag = flagRef.element;

        return SuggestEmotePageState.copy$default(
                state,
                items,
                pair,
                flag,
                null,
                null,
                oneShot,
                null,
                88
        );
    }
}
