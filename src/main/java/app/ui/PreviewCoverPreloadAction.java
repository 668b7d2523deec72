/*
 * Coroutine body that loads feed items for the current account into PublishMediaCache, records the
 * given cover url there and clears the cache's loading flag. These static fields are shared state,
 * and the flag is cleared last, after the items and url are stored. The body does not suspend.
 * invoke runs a fresh instance through create each time.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.vechoosecover.PreviewBitmapHolder$preloadCoverPreviewFeedItemList$1", f = "PreviewBitmapHolder.kt", l = {}, m = "invokeSuspend")
public final class PreviewCoverPreloadAction extends SuspendLambda implements Function2 {
    public final String coverUrl;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PreviewBitmapHolder@bc54.preloadCoverPreviewFeedItemList$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        String userId = ServiceLocator30.get().getAccountService().getUserId();
        // A null account id is replaced by the empty string, so the load still runs.
        if (userId == null) {
            userId = "";
        }
        PublishMediaCache.previewFeedItems = CreditVideoManager.INSTANCE.loadFeedItems(userId);
        PublishMediaCache.currentCoverUrl = this.coverUrl;
        // If loadFeedItems throws, this line is never reached and the flag keeps its previous
        // value.
        PublishMediaCache.loading = false;
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PreviewBitmapHolder@bc54.preloadCoverPreviewFeedItemList$1");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PreviewCoverPreloadAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public PreviewCoverPreloadAction(String str, Continuation<? super PreviewCoverPreloadAction> continuation) {
        super(2, (Continuation) continuation);
        this.coverUrl = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only the cover url is carried into the new instance; the first argument is ignored.
        return (Continuation<Unit>) (Continuation) new PreviewCoverPreloadAction(this.coverUrl, (Continuation) continuation);
    }
}
