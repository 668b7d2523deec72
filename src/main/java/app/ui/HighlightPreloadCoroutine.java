/*
 * Coroutine body that asks the shared preload manager to fetch part of one video for a url and
 * cache key. It returns at once when VideoPreloader reports preloading off or the url is null or
 * empty. Otherwise it preloads only when nothing is cached under the key and the key is not empty.
 * The url and key are wrapped into a one-item source list and passed to preload with the size from
 * LiveReplayVideoPreloadSetting. Every return calls exitSection with the label used at entry.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.highlight.LiveReplayVideoPreloadSetting;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.player.LiveHighlightPreloadHelper$preloadUrl$1", f = "LiveHighlightPreloadHelper.kt", l = {}, m = "invokeSuspend")
public final class HighlightPreloadCoroutine extends SuspendLambda implements Function2 {
    public final String $cacheKey;
    public final String $url;

    public HighlightPreloadCoroutine(String str, String str2, Continuation<? super HighlightPreloadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        // The url comes first and the key second, and create passes them in that same order.
        this.$url = str;
        this.$cacheKey = str2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new HighlightPreloadCoroutine(this.$url, this.$cacheKey, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance and runs its body during this call with Unit as the resumed
        // value.
        return ((ContinuationImpl) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        EnsureManager.ensureNotReachHere("LiveHighlightPreloadHelper@46cd.preloadUrl$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        VideoPreloader.instance.getClass();
        if (!VideoPreloader.isEnabled()) {
            Unit unit = Unit.INSTANCE;
            EnsureManager.exitSection("LiveHighlightPreloadHelper@46cd.preloadUrl$1");
            return unit;
        }
        String data = this.$url;
        // The url may be null here; a null url and an empty url both end the body without any
        // logging.
        if (data == null) {
            Unit unit2 = Unit.INSTANCE;
            EnsureManager.exitSection("LiveHighlightPreloadHelper@46cd.preloadUrl$1");
            return unit2;
        } else if (data.length() == 0) {
            Unit unit3 = Unit.INSTANCE;
            EnsureManager.exitSection("LiveHighlightPreloadHelper@46cd.preloadUrl$1");
            return unit3;
        } else {
            String cacheKey = this.$cacheKey;
            Logger26.info("LiveHighlightPreloadHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("preload url = ").append(this.$url).append(" key = ").append(cacheKey)));
            PlayerFactory.getInstance().getConfig().getClass();
            PreloadManagerImpl instance = PreloadManagerProvider.instance;
            // For key "abc", a cached size of 0 proceeds and a size of 4096 skips. The length
            // check runs only after the size lookup has returned 0 or less.
            if (PreloadManagerImpl.getCacheSizeByKey(cacheKey) <= 0 && cacheKey.length() != 0) {
                VideoRequestBuilder builder = new VideoRequestBuilder();
                builder.key = cacheKey;
                AwemeCardParams params = new AwemeCardParams(builder);
                params.setUrl(data);
                params.key = cacheKey;
                VideoRequest2 request = params.build().build();
                VideoRequestBuilder requestBuilder = request.builder;
                // Links the built request back into its own builder before the source wrapper
                // reads that builder.
                requestBuilder.request = request;
                LivePhotoSource2 source = new AwemeCardWrapper(requestBuilder).build();
                PlayerFactory.getInstance().getConfig().getClass();
                List<LivePhotoSource2> singletonList = Collections.singletonList(source);
                // The size is read from LiveReplayVideoPreloadSetting on each call, and the list
                // holds exactly one source.
                instance.preload(LiveReplayVideoPreloadSetting.INSTANCE.getPreloadVideoSize(), singletonList);
            }
            Unit unit4 = Unit.INSTANCE;
            EnsureManager.exitSection("LiveHighlightPreloadHelper@46cd.preloadUrl$1");
            return unit4;
        }
    }
}
