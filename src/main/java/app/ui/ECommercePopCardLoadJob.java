/*
 * Coroutine body launched by ECommercePopCardImageFetcher when the pop-card image flag is off. It
 * parses the url and asks the image loader about the parsed uri. Depending on the answer, it
 * either starts a prefetch whose ECommercePopCardImageCallback completes the collector or
 * completes the collector on the spot. invoke clones the job through create, bound to the new
 * continuation, and runs it.
 */
package app.ui;

import android.net.Uri;
import android.util.LruCache;

import com.bytedance.mt.protector.impl.UriProtector;

import X._03KS;
import X._07td;
import X._0mlP;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@DebugInfo(c = "com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.image.ECommercePopCardImageFetcher$loadImage$1", f = "ECommercePopCardImageFetcher.kt", l = {}, m = "invokeSuspend")
public final class ECommercePopCardLoadJob extends _0mlP implements Function2 {
    public final String url;
    // Deferred shared with the fetcher's cache entry; completing it releases anything awaiting
    // that entry.
    public final ValueErrorCollector<Unit> callback;

    public ECommercePopCardLoadJob(String str, ValueErrorCollector<Unit> valueErrorCollector, _03KS<? super ECommercePopCardLoadJob> continuation) {
        super(2, (_03KS) continuation);
        this.url = str;
        this.callback = valueErrorCollector;
    }

    @Override
    public final Object invoke(Object coroutineContextHolder, Object continuation) {
        return ((a) (Object) create(coroutineContextHolder, (_03KS) continuation)).invokeSuspend(Unit.LIZ);
    }

    @Override
    public final _03KS<Unit> create(Object result, _03KS<?> continuation) {
        // Unlike the anchor jobs, the argument is not stored, as invokeSuspend needs only url and
        // callback.
        return (_03KS<Unit>) (_03KS) new ECommercePopCardLoadJob(url, callback, (_03KS) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ECommercePopCardImageFetcher@de6.loadImage$1");
        _07td.LJFF();
        ResultUtils.throwIfFailed(result);
        LruCache<String, ValueErrorCollector<Unit>> lruCache = ECommercePopCardImageFetcher.imageCache;
        String str = url;
        ImageLoader11 imageLoader11 = ImageLoader11.instance;
        Uri uri = UriProtector.parse(str);
        imageLoader11.getClass();
        // When isValidUri returns false, the url string, not the parsed uri, goes to the loader,
        // with the same callback class the direct path uses.
        if (!ImageLoader11.isValidUri(uri)) {
            String str2 = url;
            ValueErrorCollector<Unit> z = callback;
            imageLoader11.getClass();
            ImageLoader11.request(str2).prefetchWithListener(new ECommercePopCardImageCallback(str2, z));
        } else {
            // Otherwise the collector is completed with Unit at once and no request is made; the
            // returned flag is ignored.
            Boolean.valueOf(callback.acceptValue(Unit.LIZ));
        }
        Unit unit = Unit.LIZ;
        TraceLogger.end("ECommercePopCardImageFetcher@de6.loadImage$1");
        return unit;
    }
}
