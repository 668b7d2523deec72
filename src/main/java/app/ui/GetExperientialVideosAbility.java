/*
 * Nimble event handler that, when a card shows more than three videos, attaches a load-more source
 * to the comment recycler view. It resolves the event's aweme_ids, index and unique_key through
 * the fragment. From these it builds a LoadMoreMeta for the search load-more endpoint. It then
 * hands the recycler view a FetchContinuation3 that carries the VM, meta, fragment, index,
 * payload, action and known ids.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleTemplateContext;
import com.ss.android.ugc.aweme.tako.nimblecard.flexnimble.protocol.ITakoNimbleAbility;
import com.ss.android.ugc.aweme.tako.nimblecard.flexnimble.vm.TakoNimbleVM;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * takoGetExperientialVideos：视频数超过 3 个时，通过 loadmore 接口再请求 5 个视频
 */
public final class GetExperientialVideosAbility implements NimbleEventHandler {

    @Override
    public String getName() {
        // Event name this handler answers to.
        return "takoGetExperientialVideos";
    }

    @Override
    public void handle(Map<String, ? extends Object> event, NimbleTemplateHost fragment, Map<String, ? extends Object> payload, NimItemData action) {
        TakoNimbleVM nimbleVm;
        NimbleTemplateContext templateContext = fragment.getTemplateContext();
        View view = fragment.getView();
        // Only a fragment whose root view is a CommentRecyclerView is handled; any other view
        // drops the event.
        CommentRecyclerView commentRecyclerView = view instanceof CommentRecyclerView ? (CommentRecyclerView) view : null;
        if (commentRecyclerView == null) {
            return;
        }
        ITakoNimbleAbility iTakoNimbleAbility = AbilityRegistry.getAbility(templateContext, ITakoNimbleAbility.class, null);
        // Without the nimble ability or its VM there is nothing to load into, so the handler
        // returns without doing anything.
        if (iTakoNimbleAbility != null && (nimbleVm = iTakoNimbleAbility.getNimbleVm()) != null) {
            Object obj3 = event != null ? event.get("aweme_ids") : null;
            Object awemeIds = obj3 != null ? fragment.resolveValue(obj3) : null;
            // Each id is stringified, so a numeric id such as 123 becomes "123". An aweme_ids
            // value that is not a list ends handling.
            if (awemeIds instanceof List) {
                ArrayList<String> arrayList2 = new ArrayList<>();
                for (Object aweme : (List) awemeIds) {
                    arrayList2.add(String.valueOf(aweme));
                }
                // Lists of three or fewer ids need no load-more. For example, four ids proceed
                // while three return here.
                if (arrayList2.size() <= 3) {
                    return;
                }
                Object obj4 = event != null ? event.get("index") : null;
                Object resolveValue = obj4 != null ? fragment.resolveValue(obj4) : null;
                Integer integer = ValueParser.toInteger(resolveValue);
                // A null result from toInteger, such as for a missing index, ends handling
                // silently.
                if (integer != null) {
                    int index = integer.intValue();
                    // Feature flag gate: when it is off, nothing is attached even if the input is
                    // valid.
                    if (BoolConfig5908.isEnabled()) {
                        Object obj5 = event != null ? event.get("unique_key") : null;
                        Object uniqueKey = obj5 != null ? fragment.resolveValue(obj5) : null;
                        // String.valueOf turns a missing unique_key into the text "null" instead
                        // of failing.
                        String valueOf = String.valueOf(uniqueKey);
                        Pair[] pairs = new Pair[3];
                        // The query requests five videos, passes the already known ids as
                        // video_ids, and tags the request with scene 21.
                        pairs[0] = new Pair<>("count", "5");
                        pairs[1] = new Pair<>("video_ids", AwemeParamsUtil.toIdsParam(arrayList2));
                        pairs[2] = new Pair<>("scene", "21");
                        Map queryParams = PairMapUtils.mapOf(pairs);
                        LoadMoreMeta loadMoreMeta = new LoadMoreMeta(valueOf, "/aweme/v2/search/loadmore/", queryParams);
                        CacheSource cacheSource2 = new CacheSource();
                        cacheSource2.showLoadMore = true;
                        commentRecyclerView.setData(new FetchContinuation3(nimbleVm,
                                loadMoreMeta, fragment, index, payload, action, arrayList2, cacheSource2));
                    }
                }
            }
        }
    }
}
