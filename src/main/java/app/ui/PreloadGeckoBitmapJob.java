/*
 * Coroutine body that fetches a bundled background image through the lazily created resource
 * loader held by the fetcher. It decodes the image into a bitmap and stores the bitmap on the
 * fetcher. Each stage catches exceptions, so a failure at any point leaves the fetcher's bitmap
 * null instead of spreading. invoke runs a fresh copy through create.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bytedance.forest.Forest;
import com.bytedance.forest.model.RequestParams;

import java.io.File;

import coroutines.SuspendInvoker;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.feed.guideuploadcard.ResourcesPreloadStat$preloadGecko$1", f = "ResourcesPreloadStat.kt", l = {}, m = "invokeSuspend")
public final class PreloadGeckoBitmapJob extends SuspendLambda implements Function2 {
    public final UrlBitmapFetcher holder;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ResourcesPreloadStat@d1f2.preloadGecko$1");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        Bitmap bitmap = null;
        ResourceResponse response;
        try {
            Forest value = (Forest) holder.forestLazy.getValue();
            RequestParams params = new RequestParams(null, 1, null);
            params.channel = "tiktok_social_friends_interaction_res";
            // The bundle path is joined with the platform separator; on Android this gives
            // story_feed_post_guide/background.png.
            params.bundle = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("story_feed_post_guide").append(File.separator).append("background.png"));
            params.waitGeckoUpdate = true;
            params.resourceScene = ResourceScene.OTHER;
            params.enableCDNCache = true;
            params.enableMemoryCache = true;
            params.enableRequestReuse = true;
            SyncRequest syncRequest = value.createSyncRequest("", params);
            // A null sync request, or any exception while fetching, leaves response null, and the
            // path lookup below then gives null.
            if (syncRequest != null) {
                response = syncRequest.fetch();
            } else {
                response = null;
            }
        } catch (Exception e) {
            response = null;
        }
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("fetch gecko resource filePath:").append(response != null ? response.getFilePath() : null));
        UrlBitmapFetcher fetcher = holder;
        String filePath;
        Exception e;
        if (response != null) {
            try {
                filePath = response.getFilePath();
            } catch (Exception exception) {
                e = exception;
                fetcher.bitmap = bitmap;
                Unit unit = Unit.INSTANCE;
                TraceLogger.end("ResourcesPreloadStat@d1f2.preloadGecko$1");
                return unit;
            }
        } else {
            filePath = null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha. A 1080x1920 image takes
            // 4,147,200 bytes instead of 8,294,400.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            bitmap = BitmapFactory.decodeFile(filePath, options);
        } catch (Exception exception) {
            e = exception;
        }
        // Stores the decoded bitmap on the shared fetcher, or null when decoding threw or found no
        // image.
        fetcher.bitmap = bitmap;
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ResourcesPreloadStat@d1f2.preloadGecko$1");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SuspendInvoker) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public PreloadGeckoBitmapJob(UrlBitmapFetcher holder, Continuation<? super PreloadGeckoBitmapJob> completion) {
        super(2, (Continuation) completion);
        this.holder = holder;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PreloadGeckoBitmapJob(holder, (Continuation) completion);
    }
}
