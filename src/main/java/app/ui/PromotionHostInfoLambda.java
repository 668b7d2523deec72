/*
 * State reducer that copies a suggest emote page state with the captured items, a (page, index)
 * pair, the captured flag and the response's host info wrapped in a OneShot, and leaves the rest
 * to copy$default under mask 56.
 */
package app.ui;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import webcast.api.sub.UserEmotesResponse;

public final class PromotionHostInfoLambda extends Lambda implements Function1 {
    public final List<EmoteCellData> items;
    public final int page;
    public final IntRef indexRef;
    public final BooleanRef flagRef;
    public final ExtraBaseResponse<UserEmotesResponse.ResponseData> response;

    public PromotionHostInfoLambda(List<EmoteCellData> items, int page, IntRef indexRef, BooleanRef flagRef, ExtraBaseResponse<UserEmotesResponse.ResponseData> response) {
        super(1);
        this.items = items;
        this.page = page;
        this.indexRef = indexRef;
        this.flagRef = flagRef;
        this.response = response;
    }

    @Override
    public final Object invoke(Object obj) {
        // indexRef, flagRef and response.data are all read when the reducer runs, not when it is
        // created.
        return SuggestEmotePageState.copy$default(
                (SuggestEmotePageState) obj,
                items,
                new Pair<>(page, indexRef.element),
                flagRef.element,
                null,
                null,
                null,
                new OneShot<>(response.data.hostInfo),
                56
        );
    }
}
