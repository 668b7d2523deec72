/*
 * Runs one of four jobs, chosen by taskType in run(): resizing a GL video sink's surface (0),
 * sending a check-update request for a queue of channels (1), creating a SurfaceTexture on an
 * external texture (2), and forwarding a live-stream error to its listener (3). The generic fields
 * subject, firstValue, secondValue and extra take a different meaning for each type. Each static
 * wrapper brackets the work with TraceLogger markers and lets ExceptionFilter decide whether a
 * throwable is swallowed or rethrown.
 */
package app.task;

import app.ui.CheckUpdateCallback;
import app.ui.DownloadTaskState;
import app.ui.ExceptionFilter;
import app.ui.FrameAvailableListener;
import app.ui.GLRenderVideoSink;
import app.ui.GeckoLogger;
import app.ui.GeckoRequestFactory;
import app.ui.LiveStreamController;
import app.ui.LiveStreamListener;
import app.ui.NetworkCall;
import app.ui.RenderView;
import app.ui.StringBuilderUtils;
import app.ui.SyncQueue;
import app.ui.TextureHolder;
import app.ui.TraceLogger;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.bytedance.geckox.OptionCheckUpdateParams;
import com.ss.ttlivestreamer.core.opengl.GLSurface;
import com.ss.ttlivestreamer.core.opengl.GlUtil;
import com.ss.ttlivestreamer.core.utils.AVLog;

import java.util.List;

public class SurfaceTaskRunnable implements Runnable {
    public final int taskType;
    public Object subject;
    /**
     * Width for types 0 and 2, channel update priority for type 1, error code for type 3.
     */
    public int firstValue;
    /**
     * Height for types 0 and 2, request type for type 1, extra error code passed to onError for
     * type 3.
     */
    public int secondValue;
    /**
     * A Surface, a channel List, a one-element SurfaceTexture array used to hand back the result,
     * or a LiveStreamController, depending on type.
     */
    public Object extra;

    /**
     * Fixes the texture size at 480 by 480 and takes an array whose slot 0 createSurface fills.
     */
    public SurfaceTaskRunnable(TextureHolder textureHolder, SurfaceTexture[] surfaceTextureArr, int type) {
        this.taskType = type;
        this.subject = textureHolder;
        this.firstValue = 480;
        this.secondValue = 480;
        this.extra = surfaceTextureArr;
    }

    public SurfaceTaskRunnable(Object subject, int firstValue, int secondValue, Object extra, int type) {
        this.taskType = type;
        this.subject = subject;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.extra = extra;
    }

    public static final void runSurfaceChanged(SurfaceTaskRunnable task) {
        TraceLogger.begin("GLRenderVideoSink@a139.surfaceChanged$1");
        try {
            task.surfaceChanged();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("GLRenderVideoSink@a139.surfaceChanged$1");
    }

    public static final void runQueueUpdate(SurfaceTaskRunnable task) {
        TraceLogger.begin("SyncQueueRequestManager@a8a6.executeQueueUpdate$1");
        try {
            task.executeQueueUpdate();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("SyncQueueRequestManager@a8a6.executeQueueUpdate$1");
    }

    public static final void runCreateSurface(SurfaceTaskRunnable task) {
        TraceLogger.begin("SurfaceWrapper@1798.createSurface$1");
        try {
            task.createSurface();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("SurfaceWrapper@1798.createSurface$1");
    }

    public static final void runErrorListener(SurfaceTaskRunnable task) {
        TraceLogger.begin("LiveStream@b84d.errorListener$1$2");
        try {
            LiveStreamController liveStreamController = (LiveStreamController) task.extra;
            // A code already recorded on the controller is kept; only the placeholder -1 is
            // replaced by this task's code, so -1 becomes firstValue 5, but an existing 7 stays 7.
            if (liveStreamController.errorCode == -1) {
                liveStreamController.errorCode = task.firstValue;
            }
            Exception exc = (Exception) task.subject;
            // A null exception and a null message both reach onError as the empty string.
            String safeMessage = "";
            String message;
            if (exc != null) {
                message = exc.getMessage();
            } else {
                message = "";
            }
            LiveStreamController liveStreamController2 = (LiveStreamController) task.extra;
            if (liveStreamController2.listener != null) {
                int errorCode = liveStreamController2.errorCode;
                int extraCode = task.secondValue;
                if (message != null) {
                    safeMessage = message;
                }
                // Only when a listener is set are pending messages and callbacks on the
                // controller's handler cleared, and this happens before the listener is told.
                liveStreamController2.handler.removeCallbacksAndMessages(null);
                LiveStreamListener listener = liveStreamController2.listener;
                if (listener != null) {
                    listener.onError(errorCode, extraCode, safeMessage);
                }
            }
            ((LiveStreamController) task.extra).errorCode = -1;
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("LiveStream@b84d.errorListener$1$2");
    }

    public final void surfaceChanged() {
        GLRenderVideoSink gLRenderVideoSink = (GLRenderVideoSink) this.subject;
        int width = this.firstValue;
        int height = this.secondValue;
        Surface surface = (Surface) this.extra;
        // The requested size is stored first, so the render view and the debug text see it even
        // when no GL surface exists.
        gLRenderVideoSink.surfaceWidth = width;
        gLRenderVideoSink.surfaceHeight = height;
        GLSurface gLSurface = gLRenderVideoSink.glSurface;
        if (gLSurface != null) {
            int nativeQuerySurfaceWidth = gLSurface.nativeQuerySurfaceWidth();
            int nativeQuerySurfaceHeight = gLRenderVideoSink.glSurface.nativeQuerySurfaceHeight();
            // A native surface whose size differs from the request is torn down and recreated on
            // the same Surface, then made current. Example: a 720x1280 surface asked to be
            // 1080x1920 is rebuilt, while a matching size goes straight to nativeSurfaceChanged.
            if (nativeQuerySurfaceWidth != width || nativeQuerySurfaceHeight != height) {
                gLRenderVideoSink.glSurface.surfaceDestroy();
                gLRenderVideoSink.glSurface.release();
                gLRenderVideoSink.glSurface = null;
                GLSurface gLSurface2 = new GLSurface();
                gLRenderVideoSink.glSurface = gLSurface2;
                gLSurface2.nativeSurfaceCreate(width, height, surface);
                gLRenderVideoSink.glSurface.nativeMakeCurrent();
            }
            // Called for both a recreated and a reused surface, with 0 as the last argument.
            gLRenderVideoSink.glSurface.nativeSurfaceChanged(width, height, 0);
        }
        RenderView renderView = gLRenderVideoSink.renderView;
        if (renderView != null) {
            renderView.onSurfaceChanged(width, height);
        }
        // With fixedSizeOnLayout, the pending surfaceSizeChanged flag is cleared once the change
        // has been applied.
        if (gLRenderVideoSink.fixedSizeOnLayout) {
            gLRenderVideoSink.surfaceSizeChanged = false;
        }
        if (gLRenderVideoSink.debugLog) {
            // The native width and height are included only when the last render was not native
            // and a GL surface exists.
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("isSelfSideRender:").append(gLRenderVideoSink.selfSideRender)
                    .append(" onSurfaceChanged mUIViewSizeChanged:").append(gLRenderVideoSink.uiSizeChanged).append(" frameSizeChanged:")
                    .append(gLRenderVideoSink.frameSizeChanged).append(" surfaceSizeChanged:").append(gLRenderVideoSink.surfaceSizeChanged).append("\n frameWidth:")
                    .append(gLRenderVideoSink.texWidth).append(" frameHeight:").append(gLRenderVideoSink.texHeight)
                    .append(!gLRenderVideoSink.lastNativeRender && gLRenderVideoSink.glSurface != null
                    ? StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("\n nativWidth:").append(gLRenderVideoSink.glSurface.nativeQuerySurfaceWidth())
                    .append(" nativHeight:").append(gLRenderVideoSink.glSurface.nativeQuerySurfaceHeight())) : "")
                    .append("\n surfaWidth:").append(gLRenderVideoSink.surfaceWidth).append(" surfaHeight:").append(gLRenderVideoSink.surfaceHeight)
                    .append("\n viewuWidth:").append(gLRenderVideoSink.viewWidth).append(" viewuHeight:").append(gLRenderVideoSink.viewHeight).append(""));
        }
    }

    public final void executeQueueUpdate() {
        try {
            // An empty channel list sends no request.
            if (((List) this.extra).isEmpty()) {
                return;
            }
            GeckoLogger.log("gecko-debug-tag", "sync queue filter unregistered gecko", ((SyncQueue) this.subject).unregisteredChannels);
            OptionCheckUpdateParams params = new OptionCheckUpdateParams();
            // firstValue becomes the channel update priority, and secondValue is stored as
            // pipeline data under req_type and repeated in the debug log.
            params.setChannelUpdatePriority(this.firstValue);
            params.setCheckUpdateData(new DownloadTaskState());
            NetworkCall call = GeckoRequestFactory.createCheckUpdateCall(((SyncQueue) this.subject).client, (List) this.extra, params, new CheckUpdateCallback());
            call.setPipelineData("req_type", this.secondValue);
            GeckoLogger.log("gecko-debug-tag",
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("sync queue execute check update,req type:").append(this.secondValue)), (List) this.extra);
            // Any Exception thrown while building or starting the call is logged and stops here,
            // so runQueueUpdate never sees it.
            call.proceed(null);
        } catch (Exception e) {
            GeckoLogger.log("gecko-debug-tag", "sync queue check update failed", e);
        }
    }

    public final void createSurface() {
        try {
            TextureHolder textureHolder = (TextureHolder) this.subject;
            // A texture id of 0 means none has been generated yet; later calls on the same holder
            // reuse the existing texture.
            if (textureHolder.textureId == 0) {
                // 36197 is GL_TEXTURE_EXTERNAL_OES
                textureHolder.textureId = GlUtil.generateTexture(36197);
                AVLog.logKibana(4, "SurfaceWrapper",
                        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("createSurface generateTexture ").append(((TextureHolder) this.subject).textureId)),
                        null);
            }
            TextureHolder textureHolder2 = (TextureHolder) this.subject;
            // The holder's size and the SurfaceTexture's default buffer size both come from
            // firstValue and secondValue, which are 480x480 with the three-argument constructor.
            textureHolder2.width = this.firstValue;
            textureHolder2.height = this.secondValue;
            ((SurfaceTexture[]) this.extra)[0] = new SurfaceTexture(((TextureHolder) this.subject).textureId);
            ((SurfaceTexture[]) this.extra)[0].setDefaultBufferSize(this.firstValue, this.secondValue);
            ((SurfaceTexture[]) this.extra)[0].setOnFrameAvailableListener(new FrameAvailableListener(this));
        } catch (RuntimeException unused) {
        }
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                runSurfaceChanged(this);
                return;
            case 1:
                runQueueUpdate(this);
                return;
            case 2:
                runCreateSurface(this);
                return;
            case 3:
                runErrorListener(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.taskType + "_" + super.toString();
    }
}
