/*
 * Coroutine body that walks a list of effect entries and starts a preload for each entry that has
 * a non-empty url and uri and whose uri is not already preloaded. Each started preload gets the
 * entry's list position and the result callback. Entries that are null, incomplete or already
 * loaded are skipped, except that a skipped first entry reports true to the callback straight
 * away. After the loop, if the clear-cache flag is set, it asks the preloader held by the
 * service's awemePreloader to preload the given aweme and ignores any error from it. The body runs
 * without suspending, between trace begin and end calls.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.api.brand.likeeffect.LikeEffectServiceImpl;
import com.ss.android.ugc.aweme.commercialize.model.SimpleUriAndUrl;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.api.brand.likeeffect.LikeEffectServiceImpl$preload$1", f = "LikeEffectServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class LikeEffectPreloadContinuation extends SuspendLambda implements Function2 {
    // When true, the aweme preload step runs after the loop.
    public final boolean $clearCache;
    // May be null; the immediate success report checks for null, and the callback is also passed
    // to every preload that is started.
    public final Function1<Boolean, Unit> $resultCallback;
    public final List<SimpleUriAndUrl> $urls;
    public final Context context;
    public final LikeEffectServiceImpl this$0;
    // Aweme handed to the post-loop preload; it is not used when $clearCache is false.
    public final Aweme aweme;

    public LikeEffectPreloadContinuation(List<SimpleUriAndUrl> list, boolean z, LikeEffectServiceImpl likeEffectServiceImpl, Aweme aweme, Function1<? super Boolean, Unit> function1, Context context, Continuation<? super LikeEffectPreloadContinuation> continuation) {
        super(2, continuation);
        this.$urls = list;
        this.$clearCache = z;
        this.this$0 = likeEffectServiceImpl;
        this.aweme = aweme;
        this.$resultCallback = (Function1<Boolean, Unit>) function1;
        this.context = context;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LikeEffectPreloadContinuation(this.$urls, this.$clearCache, this.this$0, this.aweme, this.$resultCallback, this.context, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LikeEffectServiceImpl@2a22.preload$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        List<SimpleUriAndUrl> urls = this.$urls;
        LikeEffectServiceImpl service = this.this$0;
        Function1<Boolean, Unit> callback = this.$resultCallback;
        Context ctx = this.context;
        // Position passed to preloadEffect; it turns negative only after int overflow on a list
        // longer than Integer.MAX_VALUE, which throws.
        int index = 0;
        for (Object item : urls) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionChecks.throwIndexOverflow();
                throw null;
            }
            SimpleUriAndUrl uriAndUrl = (SimpleUriAndUrl) item;
            // break handled skips the first-entry success report once a preload has been started
            // for that entry.
            handled: {
                if (uriAndUrl != null) {
                    String url = uriAndUrl.getUrl();
                    String uri = uriAndUrl.getUri();
                    // Only effects that are not loaded yet are fetched.
                    if (url != null && url.length() != 0 && uri != null && uri.length() != 0 && service.findPreloaded(uri) == null) {
                        LogHelper.log("LikeEffectServiceImpl",
                                StringBuilderPool.release(StringBuilderPool.acquire().append("preload start url:").append(url)));
                        // The list position, not a count of started preloads, is passed, so
                        // skipped entries still take up their index.
                        service.preloadEffect(index, ctx, uri, url, callback);
                        break handled;
                    }
                }
                // Nothing to load for the first entry: report success right away.
                if (index == 0 && callback != null) {
                    callback.invoke(true);
                }
            }
            index = nextIndex;
        }
        // Example: for the list [null, valid entry], index 0 calls callback(true) at once and
        // index 1 starts preloadEffect with index 1.
        if (this.$clearCache) {
            LikeEffectServiceImpl impl = this.this$0;
            Aweme currentAweme = this.aweme;
            // A failure here is caught, so the body still returns Unit.
            try {
                ((AwemeEffectPreloader) impl.awemePreloader.getValue()).preload(currentAweme);
            } catch (Throwable e) {
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LikeEffectServiceImpl@2a22.preload$1");
        return unit;
    }
}
