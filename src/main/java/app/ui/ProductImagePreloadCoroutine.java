/*
 * Coroutine body that picks the first item in a search result list that qualifies for product
 * image preloading and preloads e-commerce resources for that one item. Which items qualify
 * depends on a preload switch and a preload model, both read from GeneralSearchPreloads: with the
 * switch off only origin type 9 counts, with it on the model's origin type list or channel list
 * decides. The chosen item is serialized to a map and handed to the resource preloader under
 * "/data_product/self_define" plus the general search stream path. Errors are caught and the body
 * returns Unit.
 */
package app.ui;

import android.util.Log;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.ab.general.GeneralSearchLynxImagePreloadModel;
import com.ss.android.ugc.aweme.discover.mixfeed.DynamicPatch;
import com.ss.android.ugc.aweme.ecommerce.resource.EcomResourceBystander;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeedList;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.common.communicate.AbsSearchService$preloadProductImageForFirstScreen$1", f = "AbsSearchService.kt", l = {}, m = "invokeSuspend")
public final class ProductImagePreloadCoroutine extends SuspendLambda implements Function2 {
    public Object L$0;
    public final SearchMixFeedList $list;

    public ProductImagePreloadCoroutine(SearchMixFeedList searchMixFeedList, Continuation<? super ProductImagePreloadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$list = searchMixFeedList;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ProductImagePreloadCoroutine productImagePreloadCoroutine = new ProductImagePreloadCoroutine(this.$list, (Continuation) continuation);
        productImagePreloadCoroutine.L$0 = obj;
        return (Continuation) productImagePreloadCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationImpl) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AbsSearchService@8881.preloadProductImageForFirstScreen$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        SearchMixFeedList searchMixFeedList = this.$list;
        try {
            List<SearchMixFeed> mItems = searchMixFeedList.mItems;
            // A null item list skips both the search and the preload.
            if (mItems != null) {
                Iterator it = mItems.iterator();
                // find the first feed item whose product images should be preloaded
                while (true) {
                    if (!it.hasNext()) {
                        // obj is reused as the loop's result: null here means no item qualified.
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    SearchMixFeed searchMixFeed = (SearchMixFeed) obj;
                    // Switch off: null items are passed over and only an item whose dynamic patch
                    // has origin type 9 is chosen.
                    if (!((Boolean) GeneralSearchPreloads.preloadEnabled.getValue()).booleanValue()) {
                        if (searchMixFeed != null) {
                            DynamicPatch dynamicPatch = searchMixFeed.getDynamicPatch();
                            if (dynamicPatch != null && dynamicPatch.getOriginType() == 9) {
                                break;
                            }
                        } else {
                            continue;
                        }
                    } else {
                        DynamicPatch dynamicPatch2 = searchMixFeed.getDynamicPatch();
                        GeneralSearchLynxImagePreloadModel generalSearchLynxImagePreloadModel = (GeneralSearchLynxImagePreloadModel) GeneralSearchPreloads.preloadModel.getValue();
                        // Switch on: an item without a dynamic patch is skipped.
                        if (dynamicPatch2 == null || !((Boolean) GeneralSearchPreloads.preloadEnabled.getValue()).booleanValue()) {
                            continue;
                        }
                        List<Integer> list = generalSearchLynxImagePreloadModel.originTypeList;
                        // An origin type found in the model's list selects the item at once; for
                        // example a list of [9, 50] picks the first item of type 9 or 50.
                        if (list != null ? list.contains(dynamicPatch2.getOriginType()) : false) {
                            break;
                        } else if (generalSearchLynxImagePreloadModel.channelList == null) {
                            continue;
                        } else {
                            // Otherwise the item's schema is parsed and its channel query
                            // parameter, or an empty string when absent, must appear in the
                            // channel list; for example a schema with channel=shop matches a list
                            // containing "shop".
                            String queryParameter = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(dynamicPatch2.schema), "channel");
                            if (queryParameter == null) {
                                queryParameter = "";
                            }
                            if (generalSearchLynxImagePreloadModel.channelList.contains(queryParameter)) {
                                break;
                            }
                        }
                    }
                }
                SearchMixFeed searchMixFeed2 = (SearchMixFeed) obj;
                if (searchMixFeed2 != null) {
                    HashMap<String, Object> map = JsonMapUtils6.toHashMap(JsonMapUtils6.toJson(searchMixFeed2));
                    Boxing.boxInt(Log.d("ppbz_preload_image", "data_has_product"));
                    // Preloading runs only for a non-empty map, so an item that serializes to
                    // nothing is not sent.
                    if (map != null && (true ^ map.isEmpty())) {
                        EcomResourceBystander.preloadResource(map, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("/data_product/self_define").append(SearchApiPath.GENERAL_SEARCH_STREAM.getPath())), null, null, null);
                    }
                }
            }
            Result.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            // Exceptions anywhere in the search or preload are wrapped in a Result that is
            // dropped, so they never reach the caller.
            Result.constructor_impl(new ResultFailure(th));
        }
        Object object = Unit.INSTANCE;
        TraceLogger.end("AbsSearchService@8881.preloadProductImageForFirstScreen$1");
        return object;
    }
}
