/*
 * Coroutine body that preloads an image for a ForegroundView. If the file resolver already holds
 * the image URI, or both the search switch and the service gate are on, it passes Unit to the
 * host's job through LJJLI and loads nothing. Otherwise it starts a bitmap request whose callback
 * receives the host. create builds a new instance for each call, and invoke runs that instance's
 * body.
 */
package app.ui;

import com.bytedance.mt.protector.impl.UriProtector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.JobSupport;

@CoroutineMeta(
    c = "com.ss.android.ugc.aweme.ecommerce.search.general.live.TopLiveProductViewNew$preloadImage$2",
    f = "TopLiveProductViewNew.kt",
    l = {},
    m = "invokeSuspend"
)
public final class PreloadImageCoroutine2 extends SuspendLambda implements Function2 {
    public final String $imageUrl;
    public final ForegroundView this$0;

    public PreloadImageCoroutine2(ForegroundView host, String imageUrl, Continuation continuation) {
        super(2, continuation);
        this.$imageUrl = imageUrl;
        this.this$0 = host;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        String imageUrl = this.$imageUrl;
        return (Continuation<Unit>) (Continuation) new PreloadImageCoroutine2(this.this$0, imageUrl, continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((PreloadImageCoroutine2) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TopLiveProductViewNew@8093.preloadImage$2");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows if the coroutine was resumed with a failure, before any work starts.
        ResultUtils.throwOnFailure(result);
        FileResolver fileResolver = ImageRequestFactory4.getFileResolver();
        if (fileResolver != null && fileResolver.contains(UriProtector.parse(this.$imageUrl))) {
            JobSupport job = this.this$0.job;
            // A host without a job gets no signal; the Boolean result is discarded.
            if (job != null) {
                Boolean.valueOf(job.LJJLI(Unit.INSTANCE));
            }
        } else if (SearchSwitch.isEnabled() && SearchServiceGate.isAvailable()) {
            JobSupport job2 = this.this$0.job;
            if (job2 != null) {
                Boolean.valueOf(job2.LJJLI(Unit.INSTANCE));
            }
        } else {
            // Only this branch loads the image; its callback is built with the host and the value
            // 1.
            ImageRequestFactory4.newRequest(this.$imageUrl).load(new BitmapLoadCallback12(this.this$0, 1));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TopLiveProductViewNew@8093.preloadImage$2");
        return unit;
    }
}
