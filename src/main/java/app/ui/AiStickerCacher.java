/*
 * Resolves an AI sticker item to a local image path, reusing a cached file when it can and
 * otherwise fetching and decoding the download URL through the image pipeline. The fetch is
 * suspend-style: the caller's continuation is wrapped in a cancellable resumable continuation, and
 * a StickerCacheCallback subscribed on the image executor resumes it later.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.tools.sticker.core.aisticker.SingleAIStickerItem;

public final class AiStickerCacher {
    public final CreativeInfo creativeInfo;

    public AiStickerCacher(CreativeInfo creativeInfo) {
        this.creativeInfo = creativeInfo;
    }

    public final Object cacheStickerImage(SingleAIStickerItem singleAIStickerItem, CoroutineContinuation<? super String> continuation) {
        String localPath = singleAIStickerItem.localPath;
        // An empty path skips the cache check. A path whose file is missing or zero bytes long is
        // deleted, so the fetch below starts fresh.
        if (localPath.length() > 0) {
            LocalFile localFile = new LocalFile(localPath);
            if (localFile.exists() && localFile.length() > 0) {
                return localPath;
            }
            localFile.delete();
        }
        Uri parse = UriProtector.parse(singleAIStickerItem.downloadUrl);
        // The start time is handed to the callback together with this cacher.
        long currentTimeMillis = System.currentTimeMillis();
        ImageDecodeOptionsBuilder imageDecodeOptionsBuilder = new ImageDecodeOptionsBuilder();
        imageDecodeOptionsBuilder.LJFF = true;
        DecodeOptions decodeOptions = new DecodeOptions(imageDecodeOptionsBuilder);
        PipelineRequestBuilder of = PipelineRequestBuilder.of(parse);
        of.decodeOptions = decodeOptions;
        ImageDataSource<ImageReference<DecodedImage>> fetchDecodedImage = DraweeControllerFactory.getPipeline().fetchDecodedImage(of.build(), null);
        ResumableContinuation resumableContinuation = new ResumableContinuation<>(1, ContinuationHelper.intercepted(continuation));
        resumableContinuation.initCancellability();
        BaseImageDataSource dataSource = (BaseImageDataSource) fetchDecodedImage;
        dataSource.subscribe(new StickerCacheCallback(resumableContinuation, currentTimeMillis, this), ImageExecutor.EXECUTOR);
        // If the callback has already resumed, the value comes back at once. Otherwise this is the
        // suspended marker, and the path reaches the caller's continuation later.
        Object result = resumableContinuation.getResult();
        if (result == SuspendState.getCoroutineSuspended()) {
            ContinuationUtils.probeSuspended(continuation);
        }
        return result;
    }
}
