/*
 * Coroutine body that prefetches prefix images as one multi-url request unless the loader already
 * has any of them cached. Unlike the icon job, the same list serves both as the cache probe and as
 * the fetch model. invoke builds a fresh instance through create and runs invokeSuspend on it.
 * Errors from the fetch are caught and dropped, so the job ends normally either way.
 */
package app.ui;

import java.util.Iterator;
import java.util.List;

import X._03KS;
import X._07td;
import X._0mlP;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@DebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.anchor.manager.AnchorPrefixManager$prefetchPrefix$1$2$1", f = "AnchorPrefixManager.kt", l = {}, m = "invokeSuspend")
public final class AnchorPrefixPrefetchJob extends _0mlP implements Function2 {
    // Used twice: first each url is checked for a cache hit, then the whole list becomes one
    // request model.
    public final List<String> prefixUrls;
    public Object receiver;

    public AnchorPrefixPrefetchJob(List<String> list, _03KS<? super AnchorPrefixPrefetchJob> continuation) {
        super(2, (_03KS) continuation);
        this.prefixUrls = list;
    }

    @Override
    public final Object invoke(Object coroutineContextHolder, Object continuation) {
        return ((a) (Object) create(coroutineContextHolder, (_03KS) continuation)).invokeSuspend(Unit.LIZ);
    }

    @Override
    public final _03KS<Unit> create(Object result, _03KS<?> continuation) {
        AnchorPrefixPrefetchJob anchorPrefixPrefetchJob = new AnchorPrefixPrefetchJob(prefixUrls, (_03KS) continuation);
        // Kept only so the copy carries the argument; invokeSuspend does not read it.
        anchorPrefixPrefetchJob.receiver = result;
        return (_03KS<Unit>) (_03KS) anchorPrefixPrefetchJob;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AnchorPrefixManager@ed48.prefetchPrefix$1$2$1");
        _07td.LJFF();
        ResultUtils.throwIfFailed(result);
        List list = this.prefixUrls;
        try {
            Iterator it = list.iterator();
            // One cached url is enough to skip the whole fetch: with [A, B, C] and only A cached,
            // the job returns after the first check.
            while (it.hasNext()) {
                ImageLoader11 imageLoader11 = ImageLoader11.instance;
                String str = (String) it.next();
                imageLoader11.getClass();
                if (ImageLoader11.isCached(str)) {
                    Unit unit = Unit.LIZ;
                    TraceLogger.end("AnchorPrefixManager@ed48.prefetchPrefix$1$2$1");
                    return unit;
                }
            }
            // Reached only when no url is cached, including an empty list, for which an empty
            // model is requested.
            ImageLoader11 imageLoader112 = ImageLoader11.instance;
            ImageUrlModel2 imageUrlModel2 = new ImageUrlModel2(list);
            imageLoader112.getClass();
            Result2.constructor_impl(ImageLoader11.request(imageUrlModel2).fetch());
        } catch (Throwable th) {
            Result2.constructor_impl(new ResultFailure(th));
        }
        Unit unit2 = Unit.LIZ;
        TraceLogger.end("AnchorPrefixManager@ed48.prefetchPrefix$1$2$1");
        return unit2;
    }
}
