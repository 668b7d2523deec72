/*
 * Coroutine body that preloads e-commerce resources for a single search feed item, but only when
 * the item exists and its dynamic patch has origin type 9. The item is serialized to JSON, turned
 * into a hash map and passed to the resource preloader with a path key of
 * "/data_product/self_define" plus the general search stream path. Exceptions are caught, and
 * invokeSuspend returns Unit in every case.
 */
package app.ui;

import com.ss.android.ugc.aweme.discover.mixfeed.DynamicPatch;
import com.ss.android.ugc.aweme.ecommerce.resource.EcomResourceBystander;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.common.communicate.AbsSearchService$preloadOtherProductImage$1", f = "AbsSearchService.kt", l = {}, m = "invokeSuspend")
public final class PreloadOtherProductImageCoroutine extends SuspendLambda implements Function2 {
    public Object L$0;
    public final SearchMixFeed $feed;

    public PreloadOtherProductImageCoroutine(SearchMixFeed searchMixFeed, Continuation<? super PreloadOtherProductImageCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$feed = searchMixFeed;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        PreloadOtherProductImageCoroutine preloadOtherProductImageCoroutine = new PreloadOtherProductImageCoroutine(this.$feed, (Continuation) continuation);
        preloadOtherProductImageCoroutine.L$0 = obj;
        return (Continuation) preloadOtherProductImageCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationImpl) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AbsSearchService@8881.preloadOtherProductImage$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        try {
            // A null feed, a missing dynamic patch or any other origin type skips preloading; for
            // example origin type 50 does nothing while type 9 preloads.
            if (this.$feed != null) {
                DynamicPatch dynamicPatch = this.$feed.getDynamicPatch();
                if (dynamicPatch != null && dynamicPatch.getOriginType() == 9) {
                    SearchMixFeed searchMixFeed = this.$feed;
                    HashMap<String, Object> map = JsonMapUtils6.toHashMap(JsonMapUtils6.toJson(searchMixFeed));
                    // This key differs from the whole-list preload by its "/data_product" prefix.
                    EcomResourceBystander.preloadResource(map, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("/data_product/self_define").append(SearchApiPath.GENERAL_SEARCH_STREAM.getPath())), null, null, null);
                }
            }
            Result.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            // The failure Result is built and discarded, so errors stop here.
            Result.constructor_impl(new ResultFailure(th));
        }
        Object object = Unit.INSTANCE;
        TraceLogger.end("AbsSearchService@8881.preloadOtherProductImage$1");
        return object;
    }
}
