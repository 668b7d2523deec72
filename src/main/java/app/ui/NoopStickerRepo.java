/*
 * Implements StickerSetDataSource with no behaviour: every void method ignores its arguments, and
 * every getter, flow and suspend function returns null.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.model.SetSticker;
import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.im.sticker.api.model.StickerSetInfo;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoopStickerRepo implements StickerSetDataSource {
    /**
     * Flow and state getters return null, not empty flows, so collecting them without a null check
     * throws NullPointerException.
     */
    @Override public final ListFlow<StickerSetInfo> getUseStickerSetFlow() { return null; }
    @Override public final void useStickerSet(StickerSetInfo set) { }
    @Override public final void removeFavouriteSticker(String stickerId) { }
    @Override public final void addFavouriteSticker(StickerItem sticker) { }
    @Override public final ValueState<LoadResult<List<SetSticker>>> getSetStickersFlow(long setId) { return null; }
    /**
     * Search returns null rather than an empty list for any query.
     */
    @Override public final List<SetSticker> searchSetStickers(String query) { return null; }
    @Override public final void refreshSetStickers(List<Long> setIds) { }
    @Override public final void cleanExpiredTypingRecommendationCache() { }
    /**
     * Recommendation entries are neither stored nor cached, and the matching lookup returns null
     * regardless.
     */
    @Override public final void addTypingRecommendation(String modelId, String name, String description, String sourcePackageName, String region) { }
    /**
     * Suspend methods return null directly, so the caller resumes at once with a null result.
     */
    @Override public final Object getTypingRecommendation(String text1, String text2, String country, String modelId, Continuation<? super Pair<Long, String>> continuation) { return null; }
    @Override public final void addStickerSet(StickerSetInfo set) { }
    @Override public final void refreshAddedStickerSets(boolean forceRefresh, boolean includeHidden) { }
    /**
     * Neither onSuccess nor onError is ever invoked, so code waiting on either callback gets no
     * signal.
     */
    @Override public final void updateAddedStickerSets(List<StickerSetInfo> sets, Function0<Unit> onSuccess, Function0<Unit> onError) { }
    @Override public final ValueState<LoadResult<List<StickerSetInfo>>> getAddedStickerSetsFlow() { return null; }
    @Override public final ValueState<LoadResult<List<StickerItem>>> getFavouriteStickersFlow() { return null; }
    /**
     * Refresh and load requests do nothing, leaving no state for the flow getters to report.
     */
    @Override public final void refreshFavouriteStickers(boolean forceRefresh, boolean silent) { }
    @Override public final Object loadMoreFavouriteStickers(Continuation<? super LoadResult<List<StickerItem>>> continuation) { return null; }
    @Override public final Object getFavouriteSticker(String stickerId, Continuation<? super StickerItem> continuation) { return null; }
    @Override public final ListFlow<ImSessionBase> getFavouriteStickerUpdateFlow() { return null; }
    @Override public final ValueState<List<StickerItem>> getRecentStickersFlow() { return null; }
}
