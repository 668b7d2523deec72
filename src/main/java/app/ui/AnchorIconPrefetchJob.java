/*
 * Coroutine body that warms the image loader for anchor icons. When run, it checks the icon urls
 * against the loader's cache and fetches the separate load urls as one multi-url request only if
 * none of them is cached. invoke builds a fresh instance through create and runs invokeSuspend on
 * it. Both exits close the trace section they opened, and a failed fetch is caught, so the job
 * still ends normally.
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

@DebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.anchor.manager.AnchorIconManager$prefetchIcon$1$2$1", f = "AnchorIconManager.kt", l = {}, m = "invokeSuspend")
public final class AnchorIconPrefetchJob extends _0mlP implements Function2 {
    // Urls probed only for a cache hit; they are never fetched here.
    public final List<String> iconUrls;
    public Object receiver;
    // Urls handed to the loader as one model when the probe finds no hit; they may differ from
    // iconUrls.
    public final List<String> loadUrls;

    public AnchorIconPrefetchJob(List<String> list, List<String> list2, _03KS<? super AnchorIconPrefetchJob> continuation) {
        super(2, (_03KS) continuation);
        this.iconUrls = list;
        this.loadUrls = list2;
    }

    @Override
    public final Object invoke(Object coroutineContextHolder, Object continuation) {
        return ((a) (Object) create(coroutineContextHolder, (_03KS) continuation)).invokeSuspend(Unit.LIZ);
    }

    @Override
    public final _03KS<Unit> create(Object result, _03KS<?> continuation) {
        AnchorIconPrefetchJob anchorIconPrefetchJob = new AnchorIconPrefetchJob(iconUrls, loadUrls, (_03KS) continuation);
        // Keeps the argument that create received; invokeSuspend never reads receiver.
        anchorIconPrefetchJob.receiver = result;
        return (_03KS<Unit>) (_03KS) anchorIconPrefetchJob;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AnchorIconManager@d83f.prefetchIcon$1$2$1");
        _07td.LJFF();
        ResultUtils.throwIfFailed(result);
        List list = this.iconUrls;
        List list2 = this.loadUrls;
        try {
            // Stops at the first cached url, because one hit is enough to skip the fetch: with
            // icon urls [A, B] and only B cached, the loop checks A, then returns at B.
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ImageLoader11 imageLoader11 = ImageLoader11.instance;
                String str = (String) it.next();
                imageLoader11.getClass();
                if (ImageLoader11.isCached(str)) {
                    Unit unit = Unit.LIZ;
                    TraceLogger.end("AnchorIconManager@d83f.prefetchIcon$1$2$1");
                    return unit;
                }
            }
            // Reached only when no icon url is cached, which includes an empty iconUrls, so an
            // empty probe list means the fetch runs.
            ImageLoader11 imageLoader112 = ImageLoader11.instance;
            ImageUrlModel2 imageUrlModel2 = new ImageUrlModel2(list2);
            imageLoader112.getClass();
            Result2.constructor_impl(ImageLoader11.request(imageUrlModel2).fetch());
        } catch (Throwable th) {
            Result2.constructor_impl(new ResultFailure(th));
        }
        Unit unit2 = Unit.LIZ;
        TraceLogger.end("AnchorIconManager@d83f.prefetchIcon$1$2$1");
        return unit2;
    }
}
