/*
 * Coroutine body that preloads e-commerce resources for an entire search feed list. The list is
 * serialized to JSON, turned into a hash map and handed to the resource preloader together with a
 * path key of "/self_define" followed by the general search stream path. Errors from conversion or
 * preloading are caught, so invokeSuspend returns Unit in every case without suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.resource.EcomResourceBystander;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeedList;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.common.communicate.AbsSearchService$preloadAllEcImage$1", f = "AbsSearchService.kt", l = {}, m = "invokeSuspend")
public final class PreloadAllEcImageCoroutine extends SuspendLambda implements Function2 {
    public Object L$0;
    public final SearchMixFeedList $list;

    public PreloadAllEcImageCoroutine(SearchMixFeedList searchMixFeedList, Continuation<? super PreloadAllEcImageCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$list = searchMixFeedList;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        PreloadAllEcImageCoroutine preloadAllEcImageCoroutine = new PreloadAllEcImageCoroutine(this.$list, (Continuation) continuation);
        // create keeps the receiver it is given in L$0 on the new instance.
        preloadAllEcImageCoroutine.L$0 = obj;
        return (Continuation) preloadAllEcImageCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationImpl) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AbsSearchService@8881.preloadAllEcImage$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        SearchMixFeedList searchMixFeedList = this.$list;
        try {
            // The whole list, not one item, is converted, so the preloader gets every feed entry
            // in one map.
            HashMap<String, Object> map = JsonMapUtils6.toHashMap(JsonConverter.toJson(searchMixFeedList));
            EcomResourceBystander.preloadResource(map, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("/self_define").append(SearchApiPath.GENERAL_SEARCH_STREAM.getPath())), null, null, null);
            Result.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            // The failure is wrapped in a Result that is not kept, so an exception ends the work
            // quietly instead of reaching the caller.
            Result.constructor_impl(new ResultFailure(th));
        }
        Object object = Unit.INSTANCE;
        TraceLogger.end("AbsSearchService@8881.preloadAllEcImage$1");
        return object;
    }
}
