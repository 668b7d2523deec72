/*
 * Requests a single video frame as a cover through VEUtils, passing the output path and the cover
 * callback to a VideoCoverFrameCallback that receives the frame. When the call returns a non-zero
 * status, an error runnable with code 96 is posted to the main thread instead.
 */
package app.ui;

import app.runnable.CoverErrorRunnable;

import com.ss.android.ugc.aweme.services.effect.IEffectService;
import com.ss.android.vesdk.VEUtils;

import java.util.concurrent.Callable;

public final class HdrVideoCoverCallable implements Callable {
    public final String videoPath;
    public final int frameIndex;
    public final String outputPath;
    public final IEffectService.OnVideoCoverCallback coverCallback;

    /**
     * Arguments arrive in the order position, callback, path, output path, which differs from the
     * field order, so callers must match it.
     */
    public HdrVideoCoverCallable(int position,
        IEffectService.OnVideoCoverCallback callback,
        String path,
        String outputPath) {
        this.videoPath = path;
        this.frameIndex = position;
        this.outputPath = outputPath;
        this.coverCallback = callback;
    }

    @Override
    public final Object call() {
        final String path = this.videoPath;
        final int position = this.frameIndex;
        final String outputPath = this.outputPath;
        final IEffectService.OnVideoCoverCallback callBack = this.coverCallback;

        TraceLogger.begin("EffectVideoCoverPresenter@1daf.getHDRVideoCover$1L");

        int b = VEUtils.getVideoFrames2(
            path,
            new int[]{position},
            256,
            -1,
            false,
            new VideoCoverFrameCallback(outputPath, callBack)
        );
        if (b != 0) {
            MainThreadExecutor17.execute(new CoverErrorRunnable(callBack, 96));
        }
        TraceLogger.end("EffectVideoCoverPresenter@1daf.getHDRVideoCover$1L");
        // The Callable result is always null; errors reach the caller only through the cover
        // callback.
        return null;
    }
}
