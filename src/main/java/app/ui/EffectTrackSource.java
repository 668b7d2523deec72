/*
 * Owns one engine effect track and an RGBA texture that serves as its output, and turns that
 * texture into VideoFrames for a RenderView. Lifecycle and effect changes are posted to the
 * handler. createTexture, updateSize and releaseResources issue GL calls on the caller's thread,
 * so that thread needs a current GL context. updateSize either delivers a frame at the current
 * size or rebuilds the texture for a new size. The first delivered frame fires the listener once.
 */
package app.ui;

import Y.ARunnableS105S0100000_20;
import Y.ARunnableS11S1300000_20;
import Y.ARunnableS7S0102000_20;

import android.graphics.Matrix;
import android.opengl.GLES20;
import android.os.Handler;
import android.view.SurfaceView;

import com.ss.ttlivestreamer.core.buffer.VideoFrame;
import com.ss.ttlivestreamer.core.buffer.k;
import com.ss.ttlivestreamer.core.opengl.GlUtil;
import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.core.utils.TimeUtils;

// ═════════════════════════════════════════════════════════════════════════════
// 效果轨道源：创建一条特效轨道，把结果纹理作为视频帧送给预览视图。
// ═════════════════════════════════════════════════════════════════════════════
public final class EffectTrackSource implements EffectTrack {
    // ----- 业务依赖 --------------------------------------------------------
    public final Handler handler;                // 投递任务用的 Handler
    public final EffectEngine2 engine;           // 特效引擎
    // ----- 状态 ------------------------------------------------------------
    public long trackId;                         // 引擎返回的轨道 ID
    public PreviewEventListener listener;        // 事件回调，当前仅用来发“首帧事件”
    public int textureId;                        // 渲染结果纹理 ID
    public int width;                            // 当前轨道输出分辨率 宽
    public int height;                           // 当前轨道输出分辨率 高
    public boolean sizeFixed;                    // 分辨率是否已由 setSurfaceView() 固定
    public boolean firstFrame;                   // 是否还未送出首帧
    public RenderView renderView;                // 预览视图
    public Matrix flipMatrix;                    // Y 轴翻转矩阵
    /**
     * When either pool is null, updateSize builds buffers with FrameFactory.create and frames with
     * new VideoFrame instead.
     */
    public TextureBufferPool frameFactory;       // 纹理缓冲池，可为 null
    public VideoFramePool2 frameProcessor;       // 视频帧池，可为 null

    /**
     * 保存 engine、handler 与输出尺寸；engine 不为 null 时创建特效轨道。
     */
    public EffectTrackSource(EffectEngine2 engine, Handler handler, int width, int height) {
        this.firstFrame = true;
        this.engine = engine;
        this.handler = handler;
        this.width = width;
        this.height = height;
        if (engine != null) {
            this.trackId = engine.createEffectTrack();
            // The log text comes from a pooled builder; release hands back the built string.
            StringBuilder builder = StringBuilderPool.acquire();
            builder.append("create effect track success. trackId:");
            builder.append(this.trackId);
            AVLog.ioi("EffectTrack", StringBuilderPool.release(builder));
        }
    }

    // ----- 第一段：生命周期启停 -------------------------------------------------
    @Override
    public int start() {
        // -1 means nothing was posted. 0 only means the start runnable was queued, not that the
        // track has started.
        if (this.handler == null) {
            return -1;
        }
        ViewUtils5.postRunnable(handler, new ARunnableS105S0100000_20(this, 181));
        return 0;
    }

    @Override
    public int stop() {
        if (this.handler == null) {
            return -1;
        }
        ViewUtils5.postRunnable(handler, new ARunnableS105S0100000_20(this, 184));
        return 0;
    }

    // ----- 第二段：外部接口 调用与监听 -------------------------------------------------
    @Override
    public void setListener(PreviewEventListener listener) {
        this.listener = listener;
    }

    // ----- 渲染管线内部 调用与纹理创建 -------------------------------------------------
    /**
     * 生成并分配一个空纹理：
     *   1. 分辨率由参数给出；
     *   2. 格式为 RGBA、每通道 8 位。
     */
    public void createTexture(int width, int height) {
        // The id is kept even when generateTexture returns 0 or less; storage is allocated only
        // for a positive id.
        this.textureId = GlUtil.generateTexture(3553);
        if (this.textureId > 0) {
            // Uses GL_TEXTURE0 and GL_TEXTURE_2D. A null pixel pointer makes glTexImage2D allocate
            // width*height*4 bytes without contents; for example, 720x1280 gives 3,686,400 bytes.
            GLES20.glActiveTexture(33984);
            GLES20.glBindTexture(3553, this.textureId);
            GLES20.glTexImage2D(3553, 0, 6408, width, height, 0, 6408, 5121, null);
            GLES20.glBindTexture(3553, 0);
        }
    }

    // 尺寸固定或未变化时把结果纹理作为视频帧送给预览视图；否则按新尺寸重建纹理并异步通知
    public void updateSize(int newWidth, int newHeight) {
        // With sizeFixed set, any new size is ignored and the frame uses the stored width and
        // height.
        if (this.sizeFixed || (newWidth == this.width && newHeight == this.height)) {
            RenderView sink = this.renderView;
            if (sink != null) {
                // Built once and reused: translate to the center, flip Y, translate back. This
                // maps v to 1 - v (for example, 0.25 becomes 0.75) while u stays the same.
                if (this.flipMatrix == null) {
                    this.flipMatrix = new Matrix();
                    this.flipMatrix.reset();
                    this.flipMatrix.preTranslate(0.5f, 0.5f);
                    this.flipMatrix.preScale(1.0f, -1.0f);
                    this.flipMatrix.preTranslate(-0.5f, -0.5f);
                }
                TextureBufferPool pool = this.frameFactory;
                k create;
                if (pool != null) {
                    create = pool.obtainTextureBufferWithData(this.width, this.height, FrameFormat.RGB, this.textureId, this.flipMatrix, null, null, null);
                } else {
                    create = FrameFactory.create(this.width, this.height, FrameFormat.RGB, this.textureId, this.flipMatrix, null, null, null);
                }
                if (create != null) {
                    // Each buffer gets the current time as its capture time and no ROI.
                    create.updateCaptureMs(TimeUtils.currentTimeMs());
                    create.setROIInfo(null);
                    VideoFrame frame2;
                    VideoFramePool2 framePool = this.frameProcessor;
                    if (framePool != null) {
                        frame2 = framePool.obtainFrame(create, 0, TimeUtils.nativeNanoTime());
                        // If the pool yields no frame, the buffer is released and the method
                        // returns before any delivery or first-frame event.
                        if (frame2 == null) {
                            create.release();
                            return;
                        }
                    } else {
                        frame2 = new VideoFrame(create, 0, TimeUtils.nativeNanoTime());
                    }
                    sink.onFrame(frame2);
                    frame2.release();
                    // firstFrame is cleared only after a frame has reached the sink, so dropped
                    // frames do not trigger the event and it fires at most once.
                    if (this.firstFrame) {
                        this.firstFrame = false;
                        PreviewEventListener eventListener = this.listener;
                        if (eventListener != null) {
                            eventListener.onEvent();
                        }
                    }
                }
            }
        } else {
            // A size change delivers no frame in this call. For example, starting from 720x1280, a
            // call with 1080x1920 deletes and recreates the texture, and only the next call with
            // 1080x1920 sends a frame.
            GLES20.glDeleteTextures(1, new int[]{this.textureId}, 0);
            createTexture(newWidth, newHeight);
            this.width = newWidth;
            this.height = newHeight;
            Handler handler2 = this.handler;
            // The posted runnable carries the new size; without a handler or engine, the texture
            // is still resized locally.
            if (handler2 != null && this.engine != null) {
                ViewUtils5.postRunnable(handler2, new ARunnableS7S0102000_20(this, newWidth, newHeight, 3));
            }
        }
    }

    // ----- 特效设置 -------------------------------------------------
    /**
     * 在 handler 上异步设置特效；没有 handler 时返回 -1。
     */
    @Override
    public int prepare(String[] effectIds, int[] strengths, String tag) {
        if (this.handler == null) {
            return -1;
        }
        ViewUtils5.postRunnable(handler, new ARunnableS11S1300000_20(this, tag, effectIds, strengths, 1));
        return 0;
    }

    // ----- 生命周期：释放资源 -------------------------------------------------
    /**
     * 释放预览视图；有 handler 时再删除结果纹理并销毁特效轨道。
     */
    public void releaseResources() {
        if (this.listener != null) {
            this.listener = null;
        }
        if (this.renderView != null) {
            this.renderView.release();
            this.renderView = null;
        }
        // Without a handler the method stops here, leaving the texture and the engine track in
        // place.
        if (this.handler == null) {
            return;
        }
        GLES20.glDeleteTextures(1, new int[]{this.textureId}, 0);
        if (this.engine != null) {
            this.engine.destroyEffectTrack(this.trackId);
        }
    }

    @Override
    public void setSurfaceView(SurfaceView view, int w, int h) {
        // A zero or negative w or h leaves sizeFixed and the stored size unchanged, but a new
        // RenderView is still created.
        if (w > 0 && h > 0) {
            this.sizeFixed = true;
            this.width = w;
            this.height = h;
        }
        this.renderView = new RenderView(view);
    }
}
