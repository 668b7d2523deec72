/*
 * Coroutine body that asks the preload manager to prefetch packed product data for one product id.
 * It reads request_pack_source from the shared Uri box, falling back to
 * FypSearchCardSourceHolder.SOURCE. It then builds an EcSearchFeedCardRequest holding the id
 * parsed as a long, puts it in a Bundle, and dispatches it for ECSearchPackProductPreload. create
 * copies the captured id and box into a fresh instance, and invoke runs create and then
 * invokeSuspend. Exceptions inside the try are wrapped and dropped, and the trace span opened at
 * the start is then closed.
 */
package app.ui;

import android.net.Uri;
import android.os.Bundle;

import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.ss.android.ugc.aweme.ecommerce.search.feedcard.bean.EcSearchFeedCardRequest;
import com.ss.android.ugc.aweme.ecommerce.search.feedcard.utils.ECSearchPackProductPreload;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.ecommerce.search.service.EcomSearchServiceImpl$preloadShopResult$1$2$2$1", f = "EcomSearchServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class PreloadShopResultCoroutine extends _0mlP implements Function2<CoroutineContextHolder, _03KS<? super Unit>, Object> {

    public final ValueBox<Uri> uriRef;
    public final String productId;

    // The argument order differs from the field order (id first, box last), and create passes them
    // in that same order.
    public PreloadShopResultCoroutine(String str, _03KS continuation, ValueBox valueBox) {
        super(2, continuation);
        uriRef = valueBox;
        productId = str;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new PreloadShopResultCoroutine(productId, continuation, uriRef);
    }

    @Override
    public final Object invoke(CoroutineContextHolder coroutineContextHolder, _03KS<? super Unit> continuation) {
        return ((PreloadShopResultCoroutine) create(coroutineContextHolder, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EcomSearchServiceImpl@2921.preloadShopResult$1$2$2$1");
        _07td.LJFF();
        // A failure passed in as obj is thrown here, outside the try, before any preload work
        // starts.
        ResultUtils.throwOnFailure(obj);
        ValueBox<Uri> refObject = uriRef;
        String str = productId;
        try {
            Bundle bundleJson = new Bundle();
            // The Uri is read when the body runs, not when the coroutine is created, so later
            // changes to the box are seen.
            String queryParameter = UriParamReader.readParam(refObject.element, "request_pack_source");
            if (queryParameter == null) {
                queryParameter = FypSearchCardSourceHolder.SOURCE;
            }
            String sourceType = queryParameter;
            // Any exception from parsing the id, building the request or dispatching is caught
            // below, and nothing further is attempted.
            ViewUtils5.putParam(bundleJson, "ec_pack_product_request_param", new EcSearchFeedCardRequest(sourceType, Collections.singletonList(BoxingUtils.boxLong(CastLongProtector.parseLong(str))), null, null, null, null, 60, null));
            EntranceStoreProvider.getPreloadManager().dispatch(bundleJson, ECSearchPackProductPreload.class);
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result2.constructor_impl(new ResultFailure(th));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EcomSearchServiceImpl@2921.preloadShopResult$1$2$2$1");
        return unit;
    }
}
