/*
 * State reducer for stepping back one page. It copies the state with the captured items, a (page -
 * 1, index) pair, the captured flag and a new OneShot(true), with mask 88 for the rest.
 */
package app.ui;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class PromotionPrevPageLambda extends Lambda implements Function1 {
    public final int page;
    public final int index;
    public final BooleanRef flagRef;
    public final ArrayList<EmoteCellData> items;

    public PromotionPrevPageLambda(int page, int index, BooleanRef flagRef, ArrayList<EmoteCellData> items) {
        super(1);
        this.page = page;
        this.index = index;
        this.flagRef = flagRef;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        SuggestEmotePageState state = (SuggestEmotePageState) obj;
        // Example: page 3 with index 5 gives the pair (2, 5); page 0 gives -1.
        Pair<Integer, Integer> pair = new Pair<>(page - 1, index);
        OneShot<Boolean> oneShot = new OneShot<>(true);
        // The flag is read when the reducer runs, so a write made to the ref before then is seen.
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
