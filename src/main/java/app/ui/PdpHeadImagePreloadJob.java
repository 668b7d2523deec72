/*
 * Coroutine body that preloads product detail header images. It drops images whose uri is already
 * in the shared preloadedUrls set of a PdpHeadPreloadState, takes the first url of each remaining
 * image, resolves it through EcomImageUriResolver, and passes the batch to PreloadHelper4, either
 * decoded into memory or saved to disk depending on the header preload config. After the preload
 * call returns, the batch is added to preloadedUrls. Cancellation propagates; every other failure
 * is swallowed and the job still completes with Unit.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.utils.PdpHeadImagePreloadHelper$preloadImageInner$1", f = "PdpHeadImagePreloadHelper.kt", l = {}, m = "invokeSuspend")
public final class PdpHeadImagePreloadJob extends SuspendLambdaBase implements Function2 {
    public final List<Image> $images;
    // Shared across jobs; its preloadedUrls is cast to CopyOnWriteArraySet when urls are added, so
    // it must be that type.
    public final PdpHeadPreloadState state;

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        // Copies the captured images and state into a new instance bound to the given
        // continuation, so each launch runs with its own continuation.
        PdpHeadImagePreloadJob pdpHeadImagePreloadJob = new PdpHeadImagePreloadJob(this.$images, this.state, (SuspendContinuation) continuation);
        return (SuspendContinuation<Unit>) (SuspendContinuation) pdpHeadImagePreloadJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance through create and starts its body with Unit as the initial
        // result.
        return ((PdpHeadImagePreloadJob) (Object) create(obj, (SuspendContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = "PdpHeadImagePreloadHelper@a2fc.preloadImageInner$1";
        TraceLogger.begin(str);
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows if the coroutine was resumed with a failure, before any image is examined.
        ResultUtils.throwOnFailure(obj);
        List images = this.$images;
        PdpHeadPreloadState state = this.state;
        try {
            // Skip images whose uri was already preloaded.
            Collection<Image> arrayList = new ArrayList<>();
            for (Object next : images) {
                if (!ListUtils17.contains(state.preloadedUrls, ((Image) next).getUri())) {
                    arrayList.add((Image) next);
                }
            }
            Collection arrayList2 = new ArrayList();
            // Only the first url of each image is used; an image whose url list is null or empty,
            // or whose resolved url is null, adds nothing. Example: new images with url lists [a,
            // b], [] and null yield one entry, the resolved form of a.
            for (Image urls : arrayList) {
                List<String> urls2 = urls.getUrls();
                if (urls2 != null) {
                    String firstUrl = ListUtils17.firstOrNull(urls2);
                    if (firstUrl != null) {
                        firstUrl = EcomImageUriResolver.INSTANCE.resolveUrl(firstUrl, false).url;
                        if (firstUrl != null) {
                            arrayList2.add(firstUrl);
                        }
                    }
                }
            }
            List<String> urls3 = (List) arrayList2;
            // With nothing to preload, returns before calling the helper or changing the set, and
            // still ends the trace on this path.
            if (urls3.isEmpty()) {
                Unit unit = Unit.INSTANCE;
                TraceLogger.end(str);
                return unit;
            }
            // A preloadImageToDisk of 0 decodes bitmaps in RGB_565, two bytes per pixel; any other
            // value only saves the files to disk.
            if (PdpHeaderPreloadConfig.getConfig().preloadImageToDisk == 0) {
                PreloadHelper4.preloadDecoded(urls3, "product_detail", "a2270.b6661", Bitmap.Config.RGB_565, null, null, false, null, null);
            } else {
                PreloadHelper4.preloadToDisk(urls3, "", "product_detail", "a2270.b6661", null, false, null, null);
            }
            // Urls are recorded only after the preload call returns without throwing, and the set
            // ignores urls it already holds.
            Boolean.valueOf(((CopyOnWriteArraySet) state.preloadedUrls).addAll(urls3));
        } catch (CancellationException e) {
            throw e;
        } catch (Throwable unused) {
        }
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end(str);
        return unit2;
    }

    public PdpHeadImagePreloadJob(List<Image> list, PdpHeadPreloadState pdpHeadPreloadState, SuspendContinuation<? super PdpHeadImagePreloadJob> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.$images = list;
        this.state = pdpHeadPreloadState;
    }
}
