/*
 * Passes video frames through an effect engine before handing them to processFrame, and owns the
 * GL texture, framebuffer and drawer used for composer output. The constructor chooses and
 * configures the engine, then registers a ComposerNodeListener that sets nodesAppended. onData
 * uses that flag and the engine's validity to choose between passing the raw frame on directly or
 * first running the engine task synchronously on the work handler. The GL methods call GLES20, so
 * they need a current GL context on the calling thread.
 */
package app.ui;

import Y.ARunnableS105S0100000_20;
import Y.ARunnableS60S0300000_20;

import android.content.res.AssetManager;
import android.graphics.Matrix;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.ss.ttlivestreamer.core.buffer.VideoFrame;
import com.ss.ttlivestreamer.core.engine.AudioDeviceModule;
import com.ss.ttlivestreamer.core.opengl.GlRenderDrawer;
import com.ss.ttlivestreamer.core.opengl.GlUtil;
import com.ss.ttlivestreamer.core.utils.AVLog;

import java.util.ArrayList;
import java.util.List;

public final class ExtraEffectNode extends BaseMixManager {
    public final SessionContext2 renderContext;
    public final Handler workHandler;
    public final AudioDeviceModule audioDeviceModule;
    public EffectEngine effectEngine;
    /**
     * Set only by ComposerNodeListener; while it is false, onData skips the effect engine.
     */
    public boolean nodesAppended;
    /**
     * 0 means no framebuffer exists yet; setComposerTarget creates one for the first non-null
     * target.
     */
    public int framebufferId;
    /**
     * 0 means no texture; destroyTexture resets it to 0, so a second call does nothing.
     */
    public int textureId;
    public GlRenderDrawer renderDrawer;
    public Matrix transformMatrix;
    public RenderTarget renderTarget;
    public List<LayoutItem2> mixLayout;
    public int pendingTextureId;
    public int textureWidth;
    public int textureHeight;
    public VideoFramePool2 videoFramePool;
    public TextureBufferPool textureBufferPool;

    public final void destroyTexture() {
        if (this.textureId > 0) {
            AVLog.logKibana(4, "ExtraEffectNode", "destroyTexture", null);
            GLES20.glDeleteTextures(1, new int[]{this.textureId}, 0);
            this.textureId = 0;
        }
    }

    /**
     * True only when the new buffer pool is allowed, the video frame pool config is disabled, and
     * both video and audio push are enabled. RenderInitSettingFactory uses the same condition for
     * enableNewBufferPool. onData releases the processed frame when this is false.
     */
    public final boolean shouldKeepFrame() {
        int pushing;
        boolean framePoolEnabled = this.renderContext.liveConfig.ttlhABSettingsConfigs.getFramePoolSettings().getVideoFramePoolConfig().getEnable();
        if (this.renderContext.liveConfig.mPushBase.isVideoPushEnabled() && this.renderContext.liveConfig.mPushBase.isAudioPushEnabled()) {
            pushing = 1;
        } else {
            pushing = 0;
        }
        return this.renderContext.liveConfig.isNewBufferPoolAllowed() && !framePoolEnabled && pushing != 0;
    }

    @Override
    public final void release() {
        Handler handler = this.workHandler;
        // Nothing runs when there is no work handler; otherwise the task built with this node and
        // code 190 is handed to the handler through ThreadUtils5.runSync.
        if (handler != null) {
            ThreadUtils5.runSync(handler, new ARunnableS105S0100000_20(this, 190));
        }
    }

    public final void setMixLayout(List<LayoutItem2> layout) {
        this.mixLayout = layout;
        AVLog.logKibana(4, "ExtraEffectNode", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("setMixLayout mixLayout:").append(layout)), null);
    }

    public final void setComposerTarget(SurfaceRenderTarget surfaceRenderTarget) {
        if (surfaceRenderTarget != null) {
            // Generated once and then reused. A later null target only clears renderTarget and
            // keeps the framebuffer and drawer.
            if (this.framebufferId == 0) {
                int[] ids = new int[1];
                GLES20.glGenFramebuffers(1, ids, 0);
                this.framebufferId = ids[0];
            }
            if (this.renderDrawer == null) {
                this.renderDrawer = new GlRenderDrawer();
            }
        }
        this.renderTarget = surfaceRenderTarget;
    }

    public final void createTexture(int width, int height) {
        // Pending GL errors are cleared first so that later error checks see only errors raised by
        // this allocation.
        GlUtil.clearAllGLError();
        this.textureId = GlUtil.generateTexture(3553);
        // A non-positive id means generation failed. In that case no storage is allocated, and
        // textureWidth and textureHeight keep their old values.
        if (this.textureId > 0) {
            // Uses unit GL_TEXTURE0 and target GL_TEXTURE_2D. Storage is width by height GL_RGBA
            // with GL_UNSIGNED_BYTE and null data, so its contents are undefined until drawn, and
            // the texture is unbound afterwards.
            GLES20.glActiveTexture(33984);
            GLES20.glBindTexture(3553, this.textureId);
            GLES20.glTexImage2D(3553, 0, 6408, width, height, 0, 6408, 5121, null);
            GLES20.glBindTexture(3553, 0);
            this.textureWidth = width;
            this.textureHeight = height;
            AVLog.logKibana(4, "ExtraEffectNode", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("createTexture width:").append(width).append(" height:").append(height)), null);
        }
    }

    @Override
    public final void onData(VideoFrame videoFrame, Bundle bundle) {
        // Frames bypass the engine when no composer nodes are appended, or when the engine is
        // missing or invalid; on this path the frame is not released here.
        if (!this.nodesAppended || (this.effectEngine == null || !this.effectEngine.isValid())) {
            processFrame(videoFrame, bundle);
            return;
        }
        Handler handler = this.workHandler;
        // Without a work handler, the original frame is passed on unchanged and, when
        // shouldKeepFrame is false, released after processing.
        if (handler != null) {
            // Filled with the processed frame on the work thread
            VideoFrame[] frames = new VideoFrame[1];
            ThreadUtils5.runSync(handler, new ARunnableS60S0300000_20(videoFrame, frames, this, 23));
            // The array is read as soon as runSync returns, so the task must have filled it by
            // then; a null result skips processing entirely.
            videoFrame = frames[0];
        }
        if (videoFrame != null) {
            processFrame(videoFrame, bundle);
            // Example: with video push on and audio push off, shouldKeepFrame is false, so the
            // frame is released right after processFrame.
            if (!shouldKeepFrame()) {
                videoFrame.release();
            }
        }
    }

    public ExtraEffectNode(SessionContext2 sessionContext, Handler handler, AudioDeviceModule deviceModule, FrameListenerImpl frameListener) {
        boolean useEffectManager;
        new ArrayList<>();
        // renderContext must be assigned before shouldKeepFrame is called below, since that method
        // reads it.
        this.renderContext = sessionContext;
        this.workHandler = handler;
        this.audioDeviceModule = deviceModule;
        // EffectManager4 is used only when effects are enabled in the live config and
        // shouldKeepFrame holds; otherwise the engine comes from
        // EffectFilterManager.createFilterManager.
        if (!sessionContext.liveConfig.isEffectEnabled() || !shouldKeepFrame()) {
            useEffectManager = false;
        } else {
            useEffectManager = true;
        }
        if (useEffectManager) {
            this.effectEngine = new EffectManager4(deviceModule, sessionContext.sessionConfig.parsedParams, sessionContext, handler, NodeFactory2.isSupported(sessionContext));
        } else {
            this.effectEngine = EffectFilterManager.createFilterManager(null, sessionContext.sessionConfig.parsedParams, handler, deviceModule, sessionContext);
        }
        this.effectEngine.setEffectRunning(sessionContext.sessionConfig.effectEnabled);
        this.effectEngine.resetEffect();
        this.effectEngine.enable(true);
        this.effectEngine.composerSetMode(1, 0);
        this.effectEngine.setServiceManager(sessionContext.serviceManager);
        // Passed as null unless the session's asset source is an AssetManager.
        AssetManager assetManager = null;
        Object source = sessionContext.sessionConfig.assetSource;
        if (source instanceof AssetManager) {
            assetManager = (AssetManager) source;
        }
        EffectEngine listenerEngine = this.effectEngine;
        listenerEngine.setStateListener(frameListener);
        // The engine is initialised at the size resolveSize returns for the capture width and
        // height, not at the raw capture size.
        int[] size = LiveConfigHolder2.config.resolveSize(sessionContext.sessionConfig.captureWidth, sessionContext.sessionConfig.captureHeight, 0);
        this.effectEngine.initWithParams(size[0], size[1], sessionContext.sessionConfig.paramsJson, Build.MODEL, sessionContext.sessionConfig.extraInfo, sessionContext.sessionConfig.streamCallback, assetManager, sessionContext.sessionConfig.jsonCache);
        EffectEngine callbackEngine = this.effectEngine;
        // Registered last; its callbacks change nodesAppended, which onData reads.
        ComposerNodeListener composerNodeListener = new ComposerNodeListener(this);
        callbackEngine.setComposerCallback(composerNodeListener);
    }

    @Override
    public final String getNodeName() {
        // Appends the inherited nodeName to the fixed prefix.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ExtraEffectNode").append(this.nodeName));
    }
}
