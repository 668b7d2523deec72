/*
 * Runs one of two deferred jobs chosen by kind, with format, width and height holding the request
 * parameters. Kind 0 applies a video performance preset and size to a LivePusher2 and writes the
 * integer result into the first slot of the int[] passed as output. The caller therefore supplies
 * a one-element array and reads it after the task has run. Kind 1 logs a surface size change and
 * resizes the InteractMixManager's render target, if one exists.
 */
package app.tasks;

import app.ui.InteractMixManager;
import app.ui.LivePusher2;
import app.ui.StringBuilderUtils;
import app.ui.SurfaceRenderTarget;
import app.ui.TraceLogger;

import android.view.SurfaceHolder;

import com.ss.ttlivestreamer.core.utils.AVLog;

public class SurfaceRunnable implements Runnable {
    public final int kind;
    public Object target;
    /**
     * Holds the surface format in kind 1 but the performance preset in kind 0.
     */
    public int format;
    public int width;
    public int height;
    public Object output;

    public SurfaceRunnable(Object target, int format, int width, int height, Object output, int kind) {
        this.kind = kind;
        this.target = target;
        this.format = format;
        this.width = width;
        this.height = height;
        this.output = output;
    }
@Override
    public final void run() {
        switch (kind) {
            case 0: {
                LivePusher2 pusher = (LivePusher2) target;
                // Must be an int array of length at least 1, or the write below fails.
                int[] out = (int[]) output;
                int preset = format;
                int w = width;
                int h = height;
                TraceLogger.begin("VeLivePusherWrapper@9eaa.setVideoPerformanceConfig$1L");
                int res = pusher.setVideoPerformanceConfig(preset, w, h);
                // The result is passed back only through this array, not returned.
                out[0] = res;
                TraceLogger.end("VeLivePusherWrapper@9eaa.setVideoPerformanceConfig$1L");
            }
            return;
            case 1: {
                SurfaceHolder holder = (SurfaceHolder) target;
                int fmt = format;
                int w = width;
                int h = height;
                InteractMixManager mgr = (InteractMixManager) output;
                TraceLogger.begin("InteractMixManager$setSingleView$1@5d0.surfaceChanged$1L");
                AVLog.logKibana(4, "InteractMixManager",
                        StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("surfaceChanged() called with: holder = ").append(holder)
                        .append(", format = ").append(fmt).append(", width = ").append(w).append(", height = ").append(h)
                        .append(" , mRenderTarget = ").append(mgr.mixConfig)), null);
                SurfaceRenderTarget t = mgr.mixConfig;
                // With no render target set, the new size is logged but not applied.
                if (t != null) {
                    t.setSize(w, h);
                }
                TraceLogger.end("InteractMixManager$setSingleView$1@5d0.surfaceChanged$1L");
            }
            return;
        }
    }

@Override
    public String toString() {
        return this.kind + "_" + super.toString();
    }}
