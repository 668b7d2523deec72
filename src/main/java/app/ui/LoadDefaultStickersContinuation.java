/*
 * A three-argument suspend lambda that builds the default sticker list for the typing
 * recommendation view model. Its inputs are recent sticker items and a result that holds favourite
 * items. invoke creates a fresh instance that carries the first two arguments and the
 * continuation, then runs invokeSuspend directly, and that never suspends. Recent items are read
 * first, so they win when an id appears in both sources, and the combined list is cut to
 * config.maxTotal.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.experiment.DMTypingRecommendationNewPositionConfig;
import com.ss.android.ugc.aweme.im.common.model.StickerBase;
import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.viewmodel.TypingRecommendationVM;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;

// Merges recent and favourite stickers, skipping duplicate ids, within the configured limits.
@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.viewmodel.TypingRecommendationVM$loadDefaultStickers$1$1", f = "TypingRecommendationVM.kt", l = {}, m = "invokeSuspend")
public final class LoadDefaultStickersContinuation extends SuspendLambda implements ThreeArgCallback {
    public Object items;
    public Result result;
    public final TypingRecommendationVM viewModel;

    public LoadDefaultStickersContinuation(TypingRecommendationVM typingRecommendationVM, Continuation<? super LoadDefaultStickersContinuation> continuation) {
        // Arity 3 matches the two data arguments of invoke plus the continuation.
        super(3, (Continuation) continuation);
        this.viewModel = typingRecommendationVM;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A new instance for each call keeps the inputs captured by separate calls apart.
        LoadDefaultStickersContinuation loadDefaultStickersContinuation = new LoadDefaultStickersContinuation(this.viewModel, (Continuation) obj3);
        loadDefaultStickersContinuation.items = obj;
        loadDefaultStickersContinuation.result = (Result) obj2;
        return loadDefaultStickersContinuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TypingRecommendationVM@7aaa.loadDefaultStickers$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows if the resume value is a failure; when called from invoke the value is Unit.
        ResultUtils.throwOnFailure(obj);
        Iterable list = (Iterable) this.items;
        Result result = this.result;
        this.viewModel.getClass();
        DMTypingRecommendationNewPositionConfig config = TypingRecommendationConfig.getConfig();
        // One id set is shared by both loops, so a second sighting of an id is dropped, even
        // across sources.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        ArrayList arrayList = new ArrayList();
        for (Object recentElement : ListUtils.take(list, config.maxRecent)) {
            StickerItem stickerItem = (StickerItem) recentElement;
            StickerBase stickerBase = stickerItem.getStickerBase();
            // take runs before this filter, so an item with no base or no id still uses up one of
            // the maxRecent slots.
            if (stickerBase != null) {
                Long id = stickerBase.getId();
                if (id != null && linkedHashSet.add(BoxingUtils.boxLong(id.longValue()))) {
                    arrayList.add(stickerItem);
                }
            }
        }
        // Any result that is not a SuccessResult contributes nothing, and only recent stickers
        // remain.
        Iterable items = result instanceof SuccessResult ? (Iterable) ((SuccessResult) result).data : EmptyList.INSTANCE;
        for (Object favouriteElement : ListUtils.take(items, config.maxFavourite)) {
            StickerItem favouriteItem = (StickerItem) favouriteElement;
            StickerBase favouriteBase = favouriteItem.getStickerBase();
            if (favouriteBase != null) {
                Long favouriteId = favouriteBase.getId();
                if (favouriteId != null && linkedHashSet.add(BoxingUtils.boxLong(favouriteId.longValue()))) {
                    arrayList.add(favouriteItem);
                }
            }
        }
        // Example with maxRecent 2, maxFavourite 2 and maxTotal 3: recent ids 5, 7, 9 give 5 and
        // 7; favourites 7 and 8 add only 8; the result is 5, 7, 8.
        List listTake = ListUtils.take(arrayList, config.maxTotal);
        TraceLogger.end("TypingRecommendationVM@7aaa.loadDefaultStickers$1$1");
        return listTake;
    }
}
