/*
 * Combines favourite sticker entities with cached GiphyCacheEntity entries into one StickerItem
 * list. Favourites are converted first, and the newest favourite's time sets a cutoff. Giphy
 * entries at or after that cutoff that are not already favourites are kept, and the two lists are
 * merged newest first. The function runs to completion without suspending and returns the list as
 * its result.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.im.common.model.StickerBase;
import com.ss.android.ugc.aweme.im.common.model.StickerItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;

@DebugInfo(
        c = "com.ss.android.ugc.aweme.im.sticker.impl.repo.StickersRepoImpl$setupFavStickersFlow$1$1",
        f = "StickersRepoImpl.kt",
        l = {},
        m = "invokeSuspend"
)
public final class FavStickersMergeLambda extends SuspendLambda implements ThreeArgCallback {
    public Object L$1;
    public Object L$2;

    public FavStickersMergeLambda(Continuation<? super FavStickersMergeLambda> continuation) {
        super(3, (Continuation) continuation);
    }

    // Builds a fresh lambda for each call, stores the two lists in L$1 and L$2, and runs it at
    // once, so p1 must be the favourites and p2 the giphy entries.
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Continuation continuation = (Continuation) p3;
        FavStickersMergeLambda lambda = new FavStickersMergeLambda(continuation);
        lambda.L$1 = p1;
        lambda.L$2 = p2;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTracer.beginSection("StickersRepoImpl@99ec.setupFavStickersFlow$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows if obj carries a failure; otherwise the value is unused.
        ResultUtils.throwOnFailure(obj);
        List favStickers = (List) L$1;
        List giphyStickers = (List) L$2;

        HashSet favStickerIds = new LinkedHashSet();
        ArrayList stickerItems = new ArrayList();
        for (FavouriteStickerEntity entity : (List<FavouriteStickerEntity>) favStickers) {
            // The id is recorded before conversion, so a favourite whose toStickerItem returns
            // null still hides its giphy entry.
            favStickerIds.add(entity.stickerId);
            StickerEntity stickerEntity = new StickerEntity(
                    entity.stickerId,
                    entity.updatedAt,
                    entity.meta
            );
            StickerItem item = stickerEntity.toStickerItem(entity.favoriteTime);
            if (item != null) {
                stickerItems.add(item);
            }
        }

        StickerItem first = (StickerItem) ListExtensions.firstOrNull(stickerItems);
        Long favoriteTime = null;
        if (first != null) {
            favoriteTime = first.getFavoriteTime();
        }
        // The cutoff is the first item's favourite time, or 0 when there are no items or that time
        // is null.
        long anchorTime = favoriteTime != null ? favoriteTime : 0L;

        // Index of the last giphy sticker created at or after the newest favourite
        ListIterator it = giphyStickers.listIterator(giphyStickers.size());
        int anyIndexMinusFirstIndex = -1;
        while (it.hasPrevious()) {
            if (((GiphyCacheEntity) it.previous()).createTime >= anchorTime) {
                anyIndexMinusFirstIndex = it.nextIndex();
                break;
            }
        }

        // After previous(), nextIndex() is the index just visited. With cutoff 500 and createTimes
        // [900, 600, 400, 300], the scan stops at 600, index 1, so the sublist is [900, 600]. If
        // no entry qualifies, the index stays -1 and the sublist is empty.
        List validGiphyStickers = giphyStickers.subList(0, anyIndexMinusFirstIndex + 1);

        ArrayList missingGiphyStickers = new ArrayList();
        for (Object obj4 : validGiphyStickers) {
            // Giphy entries whose sticker id is already a favourite are dropped, so the same
            // sticker is not listed twice.
            if (!favStickerIds.contains(((GiphyCacheEntity) obj4).stickerId)) {
                missingGiphyStickers.add(obj4);
            }
        }

        List finalItems;
        // With nothing to add, the converted favourites are returned as they are.
        if (missingGiphyStickers.isEmpty()) {
            finalItems = stickerItems;
        } else {
            ArrayList mergedItems = new ArrayList();

            // Giphy-type favourites stay in the merge as favourites, and missingGiphyStickers holds
            // only giphy entries that are not favourites.
            ArrayList remainingRegularStickers = new ArrayList();
            for (Object obj5 : stickerItems) {
                StickerBase base = ((StickerItem) obj5).getStickerBase();
                String type = null;
                if (base != null) {
                    type = base.getStickerType();
                }
                // Keeps every item that has a sticker base; an item without one is kept only when
                // isGiphyType(null) is false.
                if (!StickerTypeMatcher.isGiphyType(type) || base != null) {
                    remainingRegularStickers.add(obj5);
                }
            }

            // Merge both lists ordered by favourite/creation time, newest first
            int regularIdx = 0;
            int missingIdx = 0;
            while (regularIdx < remainingRegularStickers.size() && missingIdx < missingGiphyStickers.size()) {
                StickerItem regularItem = (StickerItem) ListProtector.get(remainingRegularStickers, regularIdx);
                Long regularFavTime = regularItem.getFavoriteTime();
                long regularTime = regularFavTime != null ? regularFavTime : 0L;

                GiphyCacheEntity missingEntity = (GiphyCacheEntity) ListProtector.get(missingGiphyStickers, missingIdx);
                // Ties go to the favourite, and a null favourite time counts as 0. For favourite
                // times [800, 500] and giphy times [900, 600], the order becomes 900, 800, 600,
                // 500.
                if (regularTime >= missingEntity.createTime) {
                    mergedItems.add(ListProtector.get(remainingRegularStickers, regularIdx));
                    regularIdx++;
                } else {
                    mergedItems.add(StickerItemFactory.createGiphySticker(missingEntity));
                    missingIdx++;
                }
            }

            // Once one list runs out, the rest of the other is appended in its existing order.
            if (regularIdx < remainingRegularStickers.size()) {
                mergedItems.addAll(remainingRegularStickers.subList(regularIdx, remainingRegularStickers.size()));
            }

            if (missingIdx < missingGiphyStickers.size()) {
                List remainingMissing = missingGiphyStickers.subList(missingIdx, missingGiphyStickers.size());
                // Capacity matches the leftover entries, each of which is converted to a giphy
                // sticker item.
                ArrayList converted = new ArrayList(CollectionExtensions.collectionSizeOrDefault(remainingMissing, 10));
                for (Object o : remainingMissing) {
                    converted.add(StickerItemFactory.createGiphySticker((GiphyCacheEntity) o));
                }
                mergedItems.addAll(converted);
            }

            finalItems = mergedItems;
        }

        MethodTracer.endSection("StickersRepoImpl@99ec.setupFavStickersFlow$1$1");
        return finalItems;
    }
}
