/*
 * Load-more callback that appends newly fetched videos to the message's cached video list for one
 * index, then triggers a refresh on the main thread. It reads cache.aweme_map[index] from the card
 * message's cacheMap and keeps only its map entries. It then appends each returned Aweme converted
 * to params and writes the merged list back at that path. Finally it posts a LoadMoreRunnable with
 * the fragment, params and completion item.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleTemplateContext;
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;
import com.ss.android.ugc.aweme.tako.nimblecard.flexnimble.vm.InspireAdviceMoreData;
import com.ss.android.ugc.aweme.tako.nimblecard.flexnimble.vm.LoadMoreResponse;
import com.ss.android.ugc.aweme.tako.nimblecard.flexnimble.vm.SearchLoadMoreDataStruct;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.lambda.LoadMoreRunnable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoadMoreAwemeCallback extends LambdaBase implements Function1 {
    public final NimItemData onDone;
    public final int index;
    public final java.util.Map<String, Object> params;
    public final NimbleTemplateHost fragment;

    public LoadMoreAwemeCallback(NimbleTemplateHost fragment, int index,
                                java.util.Map<String, ? extends Object> map,
                                NimItemData onDone) {
        // Arity 1, because invoke receives a single LoadMoreResponse.
        super(1);
        this.fragment = fragment;
        this.index = index;
        this.params = (java.util.Map<String, Object>) map;
        this.onDone = onDone;
    }

    @Override
    public Object invoke(Object obj) {
        LoadMoreResponse loadMoreResponse = (LoadMoreResponse) obj;
        NimbleTemplateContext templateContext = fragment.getTemplateContext();
        TakoCardAbility ability = AbilityRegistry.getAbility(templateContext, TakoCardAbility.class, null);
        Message message = ability != null ? ability.getMessage() : null;
        java.util.Map<String, Object> cacheMap = message != null ? message.cacheMap : null;
        // Builds a path such as cache.aweme_map[2] for index 2; the merged list is later written
        // back to this path.
        String path = StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("cache.aweme_map[").append(index).append(']'));
        List arrayList = new ArrayList<>();
        Object obj2 = cacheMap != null ? cacheMap.get("aweme_map") : null;
        // 取出缓存中当前下标对应的视频列表
        Object awemeMaps = obj2 instanceof List ? ListIndexUtils.getOrNull(index, (List) obj2) : null;
        // A null slot, a non-list slot or non-map entries contribute nothing, so the merged list
        // may start out empty.
        if (awemeMaps instanceof List) {
            for (Object obj3 : (List) awemeMaps) {
                if (obj3 instanceof Map) {
                    arrayList.add(obj3);
                }
            }
        }
        SearchLoadMoreDataStruct data = loadMoreResponse.data;
        InspireAdviceMoreData inspireAdviceMoreData = data != null ? data.inspireAdviceMoreData : null;
        List<Aweme> videoList;
        Iterable awemeParams;
        // A response without data, advice data or a video list appends nothing, but the list is
        // still written back and the refresh still runs.
        if (inspireAdviceMoreData != null && (videoList = inspireAdviceMoreData.videoList) != null) {
            // Presized from the video list, with 10 as the fallback capacity.
            List mappedList = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(videoList, 10));
            awemeParams = mappedList;
            for (Aweme aweme : videoList) {
                mappedList.add(AwemeParamsUtil.toParams(aweme));
            }
        } else {
            awemeParams = EmptyList2.INSTANCE;
        }
        ListUtils14.appendAll(awemeParams, arrayList);

        // Replaces the slot at the path with the merged list. For example, 3 cached and 5 fetched
        // videos leave 8 entries at cache.aweme_map[index].
        JsonPathInserter.putValueAtPath(path, cacheMap, EmptyList2.INSTANCE, arrayList);

        // Posted only after the cache write, so the refresh sees the merged list.
        MainThreadPoster.runOnMainThread(new LoadMoreRunnable(fragment, params, onDone, 13));
        return Unit.INSTANCE;
    }
}
