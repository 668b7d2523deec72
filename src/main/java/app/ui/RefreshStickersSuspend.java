/*
 * Coroutine body that replaces the cache's recent stickers with freshly fetched items. It records
 * the current time as the moderation check time and indexes the previously cached stickers by
 * sticker key. For each fetched item it carries over the cached typing recommendation when the
 * fetched item lacks one, then pairs the item with an expiry time. The new list becomes the
 * cache's stickers, a background coroutine persists it, and its non-null items are published to
 * the state holder. A null fetched list leaves the cache with an empty list.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.im.common.model.StickerBase;
import com.ss.android.ugc.aweme.im.common.model.StickerImage;
import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.im.common.model.TypingRecommendationItem;
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.favsticker.RecentStickersCache;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.favsticker.RecentStickersCache$refreshStickers$1$1", f = "RecentStickersCache.kt", l = {}, m = "invokeSuspend")
public final class RefreshStickersSuspend extends SuspendLambdaBase implements Function2 {
    public final RecentStickersCache cache;
    public final List<RecentStickersCache.StickerV2> cachedStickers;
    public final List<StickerItem> items;

    public RefreshStickersSuspend(RecentStickersCache recentStickersCache, List<RecentStickersCache.StickerV2> list, List<StickerItem> list2,
            CoroutineContinuation<? super RefreshStickersSuspend> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.cache = recentStickersCache;
        this.cachedStickers = list;
        this.items = list2;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // Each call builds a new instance with the same captured cache, previous stickers and
        // fetched items.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new RefreshStickersSuspend(this.cache, this.cachedStickers, this.items, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((BaseContinuation) (Object) create(obj, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RecentStickersCache@2d0b.refreshStickers$1$1");
        SuspendState.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        // The check time is stored before the rebuild, even when items is null.
        this.cache.getStorage().storeLong("moderation_check_time", System.currentTimeMillis());
        List<RecentStickersCache.StickerV2> list = this.cachedStickers;
        // The map capacity is derived from the list size, or from 10 when the size isn't known,
        // with 16 as the floor, so small lists still start with the default table size.
        int capacity = MapHelper.mapCapacity(IterableHelper.collectionSizeOrDefault(list, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap<String, RecentStickersCache.StickerV2> linkedHashMap = new LinkedHashMap<>(capacity);
        Iterator<RecentStickersCache.StickerV2> it = list.iterator();
        while (it.hasNext()) {
            RecentStickersCache.StickerV2 next = it.next();
            StickerItem stickerItem = next.stickerItem;
            // Entries without an item are stored under a null key. A later entry with the same key
            // replaces an earlier one, so the last duplicate wins.
            linkedHashMap.put(stickerItem != null ? StickerTypeChecker.stickerKey(stickerItem) : null, next);
        }
        RecentStickersCache recentStickersCache = this.cache;
        List<StickerItem> list4 = this.items;
        List list8;
        if (list4 != null) {
            // The new list is sized to the fetched list and keeps its order.
            ArrayList<RecentStickersCache.StickerV2> arrayList2 = new ArrayList<>(IterableHelper.collectionSizeOrDefault(list4, 10));
            list8 = arrayList2;
            for (StickerItem stickerItem2 : list4) {
                // A fresh item without a typing recommendation keeps the one of its cached copy.
                if (stickerItem2.getTypingRecommendationItem() == null) {
                    RecentStickersCache.StickerV2 cachedStickerV2 = linkedHashMap.get(StickerTypeChecker.stickerKey(stickerItem2));
                    if (cachedStickerV2 != null) {
                        StickerItem cachedItem = cachedStickerV2.stickerItem;
                        if (cachedItem != null) {
                            TypingRecommendationItem typingRecommendationItem = cachedItem.getTypingRecommendationItem();
                            if (typingRecommendationItem != null) {
                                // The copy passes every field through unchanged except the typing
                                // recommendation, which comes from the cached copy.
                                StickerItem stickerItemCopy = stickerItem2.copy(stickerItem2.stickerBase, stickerItem2.userInfo, stickerItem2.createTime,
                                        stickerItem2.updateTime, stickerItem2.favoriteTime, stickerItem2.moderationReason, stickerItem2.tags,
                                        stickerItem2.description, stickerItem2.setId, stickerItem2.createSource, stickerItem2.subOnlyInfo,
                                        stickerItem2.videoStickerInfo, stickerItem2.aimojiInfo, stickerItem2.socialAvatarInfo,
                                        stickerItem2.duoAvatarStickerInfo, stickerItem2.thirdPartyStickerInfo, stickerItem2.aiStickerInfo,
                                        stickerItem2.stickerVariant, stickerItem2.stickerVariantItems, stickerItem2.blockedActions,
                                        typingRecommendationItem, stickerItem2.photoCommentStickerItem);
                                // If the copy comes back null, the fetched item is kept as it is.
                                if (stickerItemCopy != null) {
                                    stickerItem2 = stickerItemCopy;
                                }
                            }
                        }
                    }
                }
                // The expiry time is read from the x-expires parameter of the first image url.
                StickerBase stickerBase = stickerItem2.getStickerBase();
                StickerImage image;
                List<String> urlList;
                String firstUrl;
                Uri uri;
                String expires;
                Long expiresValue;
                long expireTime;
                // Any missing link falls back to the default expiry: no base, image, url list,
                // first url, parsed uri or parameter, or a value that is not numeric. For example,
                // x-expires=abc gets getDefaultExpireTime().
                if (stickerBase != null && (image = stickerBase.getImage()) != null
                        && (urlList = image.getUrlList()) != null && (firstUrl = CollectionsHelper.firstOrNull(urlList)) != null
                        && (uri = UriProtector.parse(firstUrl)) != null
                        && (expires = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri,
                        "x-expires")) != null && (expiresValue = NumberParsing.toLongOrNull(expires)) != null) {
                    // The parameter value is used as it is, with no unit conversion.
                    expireTime = expiresValue;
                } else {
                    expireTime = RecentStickersCache.getDefaultExpireTime();
                }
                Long boxedExpireTime = BoxingHelper.boxLong(expireTime);
                arrayList2.add(new RecentStickersCache.StickerV2(stickerItem2, boxedExpireTime));
            }
        } else {
            // A null fetched list empties the cache instead of keeping the old stickers.
            list8 = ImmutableEmptyList.INSTANCE;
        }
        recentStickersCache.stickers = list8;
        RecentStickersCache recentStickersCache2 = this.cache;
        List<RecentStickersCache.StickerV2> list9 = recentStickersCache2.stickers;
        // Persistence runs on the background dispatcher, and this coroutine goes on to publish
        // without waiting for it.
        CoroutineLauncher.launch(recentStickersCache2.scope, CoroutineDispatchers.BACKGROUND, null, new PersistRecentStickersCoroutine(recentStickersCache2, list9, null), 2);
        RecentStickersCache recentStickersCache3 = this.cache;
        MutableValue mutableState = recentStickersCache3.stickerItemsFlow;
        List<RecentStickersCache.StickerV2> currentStickers = recentStickersCache3.stickers;
        ArrayList arrayList3 = new ArrayList();
        // As in the initial load, only non-null items are published, while entries with a null
        // item stay in stickers.
        for (RecentStickersCache.StickerV2 stickerV2 : currentStickers) {
            StickerItem stickerItem5 = stickerV2.stickerItem;
            if (stickerItem5 != null) {
                arrayList3.add(stickerItem5);
            }
        }
        mutableState.setValue(arrayList3);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("RecentStickersCache@2d0b.refreshStickers$1$1");
        return unit;
    }
}
