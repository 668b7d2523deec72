/*
 * Carries a target plus two ints, so one runnable class can post eight surface and video-size
 * actions, picked by tag. Tags 1, 2, 3 and 7 pass the size to SurfaceTextureCallback instances
 * held by texture-view or surface-view holders, and tag 7 first stores it on the holder. Tags 4 to
 * 6 forward the ints to an AsyncVideoEngine helper or listener. Tag 0 resizes an AI creation
 * preview card. The target's type must match what the chosen tag casts it to.
 */
package Y;

import X.TraceLogger;
import X.ExceptionFilter;
import X.AsyncVideoEngine;
import X.FeatureFlags122;
import X.TextureViewWrapperListener;
import X.SurfaceTextureCallback;
import X.SurfaceViewHolderCallback;
import X.TextureViewHolderCallback;
import X.AiCreationPreviewScene;

import com.ss.android.ugc.aweme.simkit.impl.player.SurfaceViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SurfaceRunnable implements Runnable {
    public  final int tag;
    /**
     * i1 becomes the tag; width and height are stored as given, with no range check.
     */
    public SurfaceRunnable(Object target, int width, int height, int i1) {
       this.tag=i1;
       this.target = target;
       this.width = width;
       this.height = height;
    }
    public Object target;
    public int width;
    /**
     * For tags 4 and 5 the two fields are simply the two ints handed to the option helper and the
     * SAR listener call.
     */
    public int height;

    public static final void runUpdateCardSize(SurfaceRunnable runnable) {
        TraceLogger.begin("AICreationPreviewScene@6644.initPlayerEngine$1$onVideoSizeChanged$1");
        try {
            ((AiCreationPreviewScene) runnable.target).updateCardSize(runnable.width, runnable.height);
        } catch (Throwable th) {
            // Ignorable throwables end the trace and return, and others are rethrown; tags 1, 2, 3
            // and 7 use the same wrapper.
            if (ExceptionFilter.isIgnorable(th)) {
                TraceLogger.end("AICreationPreviewScene@6644.initPlayerEngine$1$onVideoSizeChanged$1");
                return;
            }
            throw th;
        }
        TraceLogger.end("AICreationPreviewScene@6644.initPlayerEngine$1$onVideoSizeChanged$1");
    }

    public static final void runSurfaceTextureSizeChanged(SurfaceRunnable runnable) {
        TraceLogger.begin("TextureViewHolder@dd04.<init>$2$onSurfaceTextureSizeChanged$1");
        try {
            // Callbacks are the key set of the holder's map, iterated directly, so their order
            // follows that map.
            for (SurfaceTextureCallback callback : ((TextureViewHolderCallback) runnable.target).holder.callbacks.keySet()) {
                callback.onSurfaceSizeChanged(runnable.width, runnable.height);
            }
        } catch (Throwable th) {
            if (ExceptionFilter.isIgnorable(th)) {
                TraceLogger.end("TextureViewHolder@dd04.<init>$2$onSurfaceTextureSizeChanged$1");
                return;
            }
            throw th;
        }
        TraceLogger.end("TextureViewHolder@dd04.<init>$2$onSurfaceTextureSizeChanged$1");
    }

    public static final void runSurfaceTextureAvailable(SurfaceRunnable runnable) {
        TraceLogger.begin("TextureViewWrapper@7f15.initView$1$onSurfaceTextureAvailable$1");
        try {
            // The dispatch runs inside the filter, so an ignorable throwable from one callback
            // also skips the callbacks after it.
            runnable.dispatchVideoSizeChanged();
        } catch (Throwable th) {
            if (ExceptionFilter.isIgnorable(th)) {
                TraceLogger.end("TextureViewWrapper@7f15.initView$1$onSurfaceTextureAvailable$1");
                return;
            }
            throw th;
        }
        TraceLogger.end("TextureViewWrapper@7f15.initView$1$onSurfaceTextureAvailable$1");
    }

    public static final void runDispatchSurfaceTextureSize(SurfaceRunnable runnable) {
        TraceLogger.begin("TextureViewWrapper@7f15.initView$1$onSurfaceTextureSizeChanged$1");
        try {
            runnable.dispatchSurfaceTextureSize();
        } catch (Throwable th) {
            if (ExceptionFilter.isIgnorable(th)) {
                TraceLogger.end("TextureViewWrapper@7f15.initView$1$onSurfaceTextureSizeChanged$1");
                return;
            }
            throw th;
        }
        TraceLogger.end("TextureViewWrapper@7f15.initView$1$onSurfaceTextureSizeChanged$1");
    }

    public static final void runSetIntOptionTraced(SurfaceRunnable runnable) {
        // Adds no trace section or exception filter of its own.
        AsyncVideoEngine.setIntOptionTraced((AsyncVideoEngine) runnable.target, runnable.width, runnable.height);
    }

    public static final void runNotifySARChanged(SurfaceRunnable runnable) {
        AsyncVideoEngine asyncVideoEngine = (AsyncVideoEngine) runnable.target;
        int i = runnable.width;
        int i2 = runnable.height;
        asyncVideoEngine.getClass();
        TraceLogger.begin("TTVideoEngineAsyncImpl@8424.notifySARChanged$1L");
        // Unlike tags 0 to 3 and 7, these listener calls have no exception filter around them.
        asyncVideoEngine.listener.onSARChanged(i, i2);
        TraceLogger.end("TTVideoEngineAsyncImpl@8424.notifySARChanged$1L");
    }

    public static final void runNotifyVideoSizeChanged(SurfaceRunnable runnable) {
        AsyncVideoEngine asyncVideoEngine = (AsyncVideoEngine) runnable.target;
        int i = runnable.width;
        int i2 = runnable.height;
        asyncVideoEngine.getClass();
        TraceLogger.begin("TTVideoEngineAsyncImpl@8424.notifyVideoSizeChanged$1L");
        // The engine's own engine field goes first, ahead of the two size ints.
        asyncVideoEngine.listener.onVideoSizeChanged(asyncVideoEngine.engine, i, i2);
        TraceLogger.end("TTVideoEngineAsyncImpl@8424.notifyVideoSizeChanged$1L");
    }

    public static final void runUpdateSurfaceSize(SurfaceRunnable runnable) {
        TraceLogger.begin("SurfaceViewHolder@9c60.<init>$1$surfaceChanged$1");
        try {
            runnable.updateSurfaceSize();
        } catch (Throwable th) {
            if (ExceptionFilter.isIgnorable(th)) {
                TraceLogger.end("SurfaceViewHolder@9c60.<init>$1$surfaceChanged$1");
                return;
            }
            throw th;
        }
        TraceLogger.end("SurfaceViewHolder@9c60.<init>$1$surfaceChanged$1");
    }

    public final void dispatchVideoSizeChanged() {
        ((TextureViewWrapperListener) target).wrapper.surfaceDestroyed = false;
        ((TextureViewWrapperListener) target).wrapper.logSurfaceState();
        // Iterating a snapshot means that listeners a callback adds or removes do not change this
        // pass.
        for (SurfaceTextureCallback callback : new ArrayList<>(((TextureViewWrapperListener) target).wrapper.listeners)) {
            callback.onSurfaceAvailable(width, height);
        }
    }

    public final void dispatchSurfaceTextureSize() {
        List<SurfaceTextureCallback> list = ((TextureViewWrapperListener) target).wrapper.listeners;
        // Iterate over a copy unless the flag allows the live list
        if (!FeatureFlags122.getConfig().enabled) {
            list = new ArrayList<>(((TextureViewWrapperListener) target).wrapper.listeners);
        }
        for (SurfaceTextureCallback callback : list) {
            callback.onSurfaceSizeChanged(width, height);
        }
    }

    public final void updateSurfaceSize() {
        SurfaceViewHolderCallback holderCallback = (SurfaceViewHolderCallback) target;
        SurfaceViewHolder surfaceViewHolder = holderCallback.holder;
        // Storing the size before notifying means any callback that reads the holder's width and
        // height sees the new values.
        surfaceViewHolder.surfaceWidth = width;
        surfaceViewHolder.surfaceHeight = height;
        for (SurfaceTextureCallback callback : holderCallback.holder.callbacks.keySet()) {
            callback.onSurfaceSizeChanged(width, height);
        }
    }

    @Override
    public final void run() {
        int tag = this.tag;
        // Tags outside 0 to 7 do nothing.
        switch (tag) {
            case 0:
                runUpdateCardSize(this);
                break;
            case 1:
                runSurfaceTextureSizeChanged(this);
                break;
            case 2:
                runSurfaceTextureAvailable(this);
                break;
            case 3:
                runDispatchSurfaceTextureSize(this);
                break;
             case 4:
                runSetIntOptionTraced(this);
                break;
             case 5:
                runNotifySARChanged(this);
                break;
             case 6:
                runNotifyVideoSizeChanged(this);
                break;
             case 7:
                runUpdateSurfaceSize(this);
                break;

        }
    }

    @Override
    public String toString() {
        // The tag prefix tells which of the eight actions a queued instance runs.
        return (tag +"_") + super.toString();
    }
}
