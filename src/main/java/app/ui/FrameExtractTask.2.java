/*
 * Decodes frames of the video at the given uri through VEUtils.getVideoFrames at the stored
 * frameTime. Each decoded frame is passed to a FrameCallback that builds the cover bitmap for the
 * same target, cache key and image view. The call is wrapped in trace begin and end markers with
 * one shared label, and it returns the Integer that getVideoFrames gives back.
 */
package app.ui;

import android.net.Uri;

import com.ss.android.vesdk.VEUtils;

import java.util.concurrent.Callable;

public final class FrameExtractTask<V> implements Callable {
    public final Uri uri;
    public final int frameTime;
    public final String cacheKey;
    public final CoverTarget coverTarget;
    public final DraweeImageView imageView;

    @Override
    public final Object call() {
        TraceLogger.begin("EditCutExtKt@2f9c.setCover$1");
        int frameCount = -1;
        Integer result = VEUtils.getVideoFrames(uri.toString(), new int[]{0}, frameCount, this.frameTime, false, new FrameCallback(this.coverTarget, this.cacheKey, this.imageView));
        TraceLogger.end("EditCutExtKt@2f9c.setCover$1");
        return result;
    }

    public FrameExtractTask(Uri uri, int frameTime, CoverTarget target, String cacheKey, DraweeImageView coverView) {
        this.uri = uri;
        this.frameTime = frameTime;
        this.coverTarget = target;
        this.cacheKey = cacheKey;
        this.imageView = coverView;
    }
}
