/*
 * Acts as a video sink that draws incoming frames onto a SurfaceView or TextureView from a
 * dedicated render thread. Frames come in through onFrame, are retained and posted to the render
 * handler, and renderFrame then draws them either through the GL renderer or through a native
 * window wrapper. renderFrame releases each frame when it ends. Surface lifecycle callbacks,
 * layout changes and the frame's own size feed a shared set of size fields (view, texture,
 * surface). From those fields the sink computes a fixed buffer size for the SurfaceHolder,
 * optionally capped by a ratio limit and delayed until sizes settle. Flags shared across the UI
 * thread and the render thread decide whether drawing may happen at all.
 */
package app.ui;

import Y.ARunnableS105S0100000_20;
import Y.ARunnableS33S0110000_20;
import Y.ARunnableS4S0200001_20;
import Y.ARunnableS4S0202000_20;
import Y.ARunnableS86S0200000_20;

import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.util.AndroidRuntimeException;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.ttlivestreamer.core.buffer.VideoFrame;
import com.ss.ttlivestreamer.core.engine.VideoSink;
import com.ss.ttlivestreamer.core.opengl.GLSurface;
import com.ss.ttlivestreamer.core.opengl.GLThread;
import com.ss.ttlivestreamer.core.opengl.GlUtil;
import com.ss.ttlivestreamer.core.render.ANativeWindowWrapper;
import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.core.utils.TimeUtils;

import java.util.Stack;
import java.util.concurrent.atomic.AtomicBoolean;

public class GLRenderVideoSink extends VideoSink
    implements android.view.SurfaceHolder.Callback, View.OnLayoutChangeListener,
    StrategyCallback {
  /**
   * Log tag used by every log and diagnostic call in this class.
   */
  private static final String TAG = "GLRenderVideoSink";

  public TextureBufferPool texturePool;
  public VideoFramePool2 framePool;
  public boolean usesMultiView;

  public Handler handler;

  /**
   * True when the caller supplied its own handler. In that case initRenderThread creates no GL
   * thread, and renderFrame makes the surface current before each draw.
   */
  public final boolean hasHandler;

  public final boolean fixedSizeInit;

  public final boolean fixedSizeOnLayout;

  public Handler getHandler() {
    return handler;
  }

  /**
   * Copied from the init setting's enableTtlhMonitor. It makes initWithSurfaceView handle an
   * already valid surface, and it changes two early-return checks in applyFixedSize.
   */
  public final boolean ttlhEnabled;
  public boolean canDraw;
  public final boolean enableFixedSize;
  public final boolean limitRatioEnabled;
  public final GLRenderInitSetting renderConfig;
  public final LiveFeatureFlags2 fixedSizeConfig;

  /**
   * Synchronized so that concurrent release calls do not interleave. It detaches this sink from
   * the SurfaceView holder and layout listener first, so no further surface or layout callbacks
   * arrive during teardown.
   */
  @Override
  public synchronized void release() {
    super.release();
    AVLog.ioi(TAG,
        "isSelfSideRender:" + selfSideRender + " begin release[" + ((Object) this) + "]");

    if (surfaceView != null) {
      if (surfaceView.getHolder() != null) {
        surfaceView.getHolder().removeCallback(this);
        surfaceView.removeOnLayoutChangeListener(this);
      }
    }

    if (handler != null) {
      // If posting to the render handler fails, the method logs a stack trace and returns without
      // writing the end-of-release log line.
      final boolean post = ViewUtils5.postRunnable(handler, new ARunnableS105S0100000_20(this, 79));
      if (!post) {
        Exception ex = new Exception("Already release at");
        AVLog.ioe(TAG, "isSelfSideRender:" + selfSideRender + Log.getStackTraceString(ex));
        return;
      }
    }
    AVLog.ioi(TAG,
        "isSelfSideRender:" + selfSideRender + " end release[" + ((Object) this) + "]");
  }

  /**
   * Clears mNeedSwapSurface so no swap happens until a surface is created. A new GL thread is
   * started only when no handler exists yet, so a caller-supplied handler is reused as is.
   */
  public void initRenderThread() {
    mNeedSwapSurface = false;
    if (handler == null) {
      glThread = ThreadPolicies.createGLThread(ThreadRole.GRK_THREAD, "GLRenderVideoSink");
      glThread.start();
      handler = glThread.getHandler();
    }
  }

  public void initWithTextureView(TextureView textureView) {
    initRenderThread();
    textureView.setSurfaceTextureListener(new TextureViewListener(this));
  }

  /**
   * The layout listener is registered before the holder callback, so sizes from layout can be
   * recorded independently of surface events.
   */
  public void initWithSurfaceView(SurfaceView surfaceView) {
    initRenderThread();

    this.surfaceView = surfaceView;

    SurfaceHolder surfaceHolder = surfaceView.getHolder();

    surfaceView.addOnLayoutChangeListener(this);
    // A callback added to a holder whose surface already exists does not receive surfaceCreated
    // for that surface. When ttlh monitoring is on, the call is made by hand so an existing
    // surface is not missed.
    if (surfaceHolder.getSurface().isValid()) {
      if (ttlhEnabled) {
        surfaceCreated(surfaceHolder);
      }
    }
    surfaceView.getHolder().addCallback(this);
  }

  @Override
  public final void OnDiscardedFrame() {
  }

  /**
   * Returns at once if no renderer is set. It is meant to run on the GL thread; when called from
   * elsewhere it reports a diagnostic but still releases the renderer, then sends surface event 1
   * to the event handler if one is set.
   */
  public final void onSurfaceDestroy() {
    if (mGLRenderer == null) {
      return;
    }
    if (!GlUtil.nativeIsOpenGlThread()) {
      final RuntimeException e = new AndroidRuntimeException("BUG!!!");
      Diagnostics.logger.report("GLRenderVideoSink.onSurfaceDestroy@2", e);
    }
    mGLRenderer.releaseRender();
    if (eventHandler != null) {
      eventHandler.onSurfaceEvent(1, 0);
      AVLog.ioi(TAG,
          "isSelfSideRender:" + selfSideRender + " MSG_EGL_SURFACE_DESTROYED from GLRenderVideoSink");
    }
  }

  public int drawCount;
  /**
   * Start of the current measuring window for getAvgRenderCountAndInvalidate; that method resets
   * it on every call.
   */
  public long lastFpsTimeMs = System.currentTimeMillis();
  public boolean layoutInitDone;
  public int viewWidth;
  public int viewHeight;
  /**
   * Volatile because it is written by renderFrame on the render thread and read or cleared by
   * applyFixedSize, which may run on the main thread.
   */
  public volatile boolean frameSizeChanged;
  public volatile boolean surfaceSizeChanged;
  public int texWidth;
  public int texHeight;
  public int surfaceWidth;
  public int surfaceHeight;
  /**
   * Reference width against which onLayoutChange measures the view width; it is overwritten from
   * defaultHeight times rectifyRatio when that ratio is positive.
   */
  public int defaultWidth = 1080;
  public final int defaultHeight = 1920;
  public boolean fixedSizeApplied;
  /**
   * A value of -1 means no rectify ratio was configured. The constructor copies the setting's
   * value only when it is positive.
   */
  public float rectifyRatio = -1f;
  /**
   * Stays at -1 until onLayoutChange finds the view between one and two times the default size. It
   * is computed at most once, because that check requires it to be negative.
   */
  public float ratioOverride = -1f;
  public BPEAHandler bpeaHandler;
  public long fixedSizeStartMs = 0;
  /**
   * Set by onPerfChanged. renderFrame reads it to decide whether a frame size change may skip
   * resizing the surface.
   */
  public final AtomicBoolean fixedSizeAdjust = new AtomicBoolean(false);
  public boolean selfSideRender = false;
  public boolean lastNativeRender = false;
  public boolean currentNativeRender = false;
  public long latestRenderCostMs = -1L;
  public boolean debugLog = false;
  public boolean adaptiveGeometry = false;
  public float geometryScale = 0.0f;
  /**
   * Holds at most one waiting frame when the render queue option is on. onFrame empties it before
   * pushing, so only the newest frame is drawn.
   */
  public final Stack<VideoFrame> pendingFrames = new Stack<>();
  /**
   * Shares the pendingFrames stack with onFrame, which posts this single runnable instance and
   * removes any earlier posting first.
   */
  public final RenderTask frameRunnable = new RenderTask(pendingFrames, (RenderView) this);

  public GLSurface mSurface;
  public boolean nativeRenderDrawFailed = false;

  public static GLSurface sharedSurface;

  public SurfaceEventHandler eventHandler;

  public RenderView mGLRenderer;
  public boolean mNeedSwapSurface;

  public RenderDebugService debugService;
  public EventService mStatService;

  public SurfaceView surfaceView;
  public Surface surface;
  public Surface nativeSurface;
  public boolean nativeRender;
  public boolean mUIViewSizeChanged;
  public ANativeWindowWrapper mWindowWrapper;

  public boolean mPendingTimestampLog;
  public boolean dropWhenNotDrawing = true;

  public GLThread glThread;

  public FrameCallback4 frameCallback;

  /**
   * Derives every feature flag from the init setting. Each fixed-size flag requires both
   * enableFixedSize and a non-null setting, which is why later code that runs under
   * fixedSizeOnLayout can dereference renderConfig without a check.
   */
  public GLRenderVideoSink(View view, Handler handler, boolean enableFixedSize,
      GLRenderInitSetting renderInitSetting, LiveFeatureFlags2 fixedSizeFlags) {
    GLRenderVideoSink renderSink = this;
    this.handler = handler;
    this.enableFixedSize = enableFixedSize;
    hasHandler = (handler != null);
    renderConfig = renderInitSetting;
    fixedSizeConfig = fixedSizeFlags;

    fixedSizeInit = enableFixedSize && renderInitSetting != null
        && renderInitSetting.enablePreSetFixedSize;
    fixedSizeOnLayout = enableFixedSize && renderInitSetting != null
        && renderInitSetting.enableFixedSizeOnLayout;
    ttlhEnabled = renderInitSetting != null && renderInitSetting.enableTtlhMonitor;
    limitRatioEnabled = enableFixedSize && renderInitSetting != null
        && renderInitSetting.enableAbnormalFrameCheck;

    rectifyRatio = renderInitSetting != null && renderInitSetting.rectifyRatio > 0
        ? renderInitSetting.rectifyRatio
        : -1f;
    if (fixedSizeOnLayout) {
      // The main-looper handler exists only when fixed size on layout is enabled. applyFixedSize
      // posts to it from non-main threads, and applyFixedSize is only called on paths guarded by
      // fixedSizeOnLayout.
      bpeaHandler = new BPEAHandler(android.os.Looper.getMainLooper());
    }

    if (renderInitSetting != null) {
      selfSideRender = renderInitSetting.isSelfSideRender;
      nativeRender = renderInitSetting.enableNativeRender;
      debugLog = renderInitSetting.enableRenderLog;

      renderSink.dropWhenNotDrawing = renderInitSetting.enableRenderTaskOpt;
      renderSink.usesMultiView = renderInitSetting.enableNewBufferPool;

      // The pools and services stay null when no service container is given, and later uses such
      // as mStatService check for null.
      final ServiceContainer4 serviceManager = renderInitSetting.serviceManager;
      if (serviceManager != null) {
        renderSink.framePool = serviceManager.getService(VideoFramePool2.class);
        renderSink.texturePool = serviceManager.getService(TextureBufferPool.class);
        renderSink.debugService = serviceManager.getService(RenderDebugService.class);
        renderSink.mStatService = serviceManager.getService(EventService.class);
      }
    }

    if (FeatureGate71.isEnabled()) {
      AVLog.iod(TAG, "isSelfSideRender:" + selfSideRender + " Construct [" + ((Object) renderSink) + "] with view " + view + ","
          + "enableFixedSize:" + enableFixedSize + ". Stack: "
          + Log.getStackTraceString(new Throwable()));
    }

    this.adaptiveGeometry = fixedSizeFlags != null && fixedSizeFlags.enableAdaptiveGeometry;

    // View setup runs last, after every field is assigned. Any view that is neither a TextureView
    // nor a SurfaceView makes the constructor throw.
    if (view instanceof TextureView) {
      initWithTextureView((TextureView) view);
    } else if (view instanceof SurfaceView) {
      initWithSurfaceView((SurfaceView) view);
    } else {
      throw new AndroidRuntimeException("Unsupported view " + view);
    }
  }

  /**
   * Null frames are ignored. In multi-view mode a TextureBuffer is retained under a tag built from
   * this sink's hash code, and other buffers retain the whole frame. releaseFrame must take the
   * same branch with the same tag to balance the count.
   */
  public final void retainFrame(final VideoFrame frame) {
    if (frame == null) {
      return;
    }
    if (!usesMultiView) {
      frame.retain();
    } else {
      final VideoFrame.Buffer buffer = frame.getBuffer();
      if (buffer instanceof TextureBuffer) {
          buffer.retain("MultiViewRender_" + hashCode());
      } else {
          frame.retain();
      }
    }
  }

  /**
   * Mirror of retainFrame. The branch chosen depends on usesMultiView and the buffer type in the
   * same way, so a frame retained by one path is released by the matching one.
   */
  public final void releaseFrame(final VideoFrame frame) {
    if (frame == null) {
      return;
    }
    if (!usesMultiView) {
      frame.release();
    } else {
        final VideoFrame.Buffer buffer = frame.getBuffer();
        if (buffer instanceof TextureBuffer) {
            buffer.release("MultiViewRender_" + hashCode());
        } else {
            frame.release();
        }
    }
  }

  /**
   * Drops the frame outright while drawing is disabled, provided dropWhenNotDrawing is on. That
   * flag comes from enableRenderTaskOpt in the init setting.
   */
  @Override
  public void onFrame(VideoFrame frame) {
    if (dropWhenNotDrawing && !canDraw) {
      return;
    }
    if (renderConfig != null && renderConfig.enableRenderQueueOpt) {
      // Under the stack lock, all older waiting frames are released and only this frame is
      // retained and pushed. The single shared runnable is then re-posted, so at most one draw
      // task stays queued.
      synchronized (pendingFrames) {
        while (!pendingFrames.isEmpty()) {
          releaseFrame(pendingFrames.pop());
        }
        retainFrame(frame);
        pendingFrames.push(frame);
        final Handler handler = this.handler;
        if (handler != null) {
          handler.removeCallbacks(frameRunnable);
          if (ViewUtils5.postRunnable(handler, frameRunnable)) {
            return;
          }
        }
        // The post failed or no handler exists, so the frame is taken back off the stack and its
        // retain is undone here.
        pendingFrames.remove(frame);
        releaseFrame(frame);
        return;
      }
    }
    final Handler handler = this.handler;
    if (handler != null) {
      // Retained before posting because renderFrame releases the frame it draws. If the post
      // fails, the reference is dropped right away.
      retainFrame(frame);
      if (ViewUtils5.postRunnable(handler, new ARunnableS86S0200000_20(frame, this, 30))) {
        return;
      }
    }
    releaseFrame(frame);
  }

  /**
   * Marks that buffers may be swapped, records the surface for native window binding, and hands
   * the surface to the render thread. With a null holder it falls back to the field surface.
   */
  @Override
  public void surfaceCreated(final SurfaceHolder holder) {
      final android.view.Surface createdSurface;
      AVLog.ioi(TAG, "isSelfSideRender:" + selfSideRender + " " + ((Object) this) + " surfaceCreated");
      mNeedSwapSurface = true;
      if (holder != null) {
      createdSurface = holder.getSurface();
      } else {
      createdSurface = surface;
      }

      nativeSurface = createdSurface;

      final Handler renderHandler = handler;
      if (renderHandler != null) {
          ViewUtils5.postRunnable(renderHandler, new ARunnableS86S0200000_20(this, createdSurface, 31));
      }
  }

  /**
   * Disables drawing first, so onFrame can start dropping frames at once. It then waits on a
   * private lock object, which the posted task also receives, for at most 3000 ms. The wait must
   * be inside synchronized, or Object.wait throws IllegalMonitorStateException.
   */
  @Override
  public void surfaceDestroyed(final SurfaceHolder holder) {
        final Object object;
      if (debugLog) {
        AVLog.ioi(TAG, this + " surfaceDestroyed");
      }
      mNeedSwapSurface = false;
      canDraw = false;
      object = new Object();
      synchronized (object) {
          final Handler handler = this.handler;
          if (handler != null
                  && ViewUtils5.postRunnableAndWait(handler, new ARunnableS86S0200000_20(this, object, 32))) {
              try {
                  object.wait(3000);
              } catch (Throwable e) {
                  AVLog.ioe(TAG, "isSelfSideRender:" + selfSideRender + " Waited exception " + e.getMessage(), e);
              }
          } else {
              // Reached when there is no handler or the post-and-wait call fails; the method then
              // returns without waiting.
              AVLog.w(TAG, "isSelfSideRender:" + selfSideRender + " already surfaceDestroy");
          }
      }
  }

  /**
   * Passes the new size and surface to the render thread. A missing handler or a failed post is
   * only logged, so the size change is then not applied.
   */
  @Override
  public void surfaceChanged(final SurfaceHolder holder, final int format, final int width, final int height) {
      final android.view.Surface changedSurface;
      final Handler renderHandler;

      if (holder != null) {
      changedSurface = holder.getSurface();
      } else {
      changedSurface = surface;
      }

      renderHandler = handler;
      nativeSurface = changedSurface;

      AVLog.ioi(TAG, "isSelfSideRender:" + selfSideRender + (this) + " surfaceChanged: format "
              + format + ", width " + width + ", height " + height);
      if (renderHandler == null || !ViewUtils5.postRunnable(renderHandler,
              new ARunnableS4S0202000_20(this, width, height, changedSurface, 0))) {
          AVLog.iow(TAG, "isSelfSideRender:" + selfSideRender + (this)
              + " surfaceChanged exception! thread already exit.");
      }
  }


  /**
   * Records the laid-out size and flags it as changed only when width or height differ. Then,
   * depending on the flags, it derives the ratio override, applies the fixed size on layout, or
   * does a one-time fixed size at first layout.
   */
  @Override
  public final void onLayoutChange(final View view, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop,
      final int oldRight, final int oldBottom) {
    int newWidth = right - left;
    int newHeight = bottom - top;
    if (viewWidth != newWidth || viewHeight != newHeight) {
      viewWidth = newWidth;
      viewHeight = newHeight;
      mUIViewSizeChanged = true;
    }
    if (limitRatioEnabled && ratioOverride < 0f) {
      if (rectifyRatio > 0) {
        // Example: with rectifyRatio 0.5 the reference becomes 960 x 1920. A view of 1440 x 2880
        // then gives width and height ratios of 1.5 each, so ratioOverride becomes 1.5. A 1080 x
        // 1920 view gives ratios of 1.0, which are not above 1, so nothing is set.
        defaultWidth = (int) (defaultHeight * rectifyRatio);
      }
      float widthRatio = (float) newWidth / defaultWidth;
      float heightRatio = (float) newHeight / defaultHeight;
      if (widthRatio > 1f && widthRatio < 2f && heightRatio > 1f && heightRatio < 2f) {
        ratioOverride = Math.min(widthRatio, heightRatio);
      }
    }

    if (fixedSizeOnLayout) {
      // No frame has arrived yet, so the configured size stands in for the texture size.
      // applyFixedSize(true) then forces the first resize.
      if (texWidth == 0 || texHeight == 0) {
        texWidth = renderConfig.configWidth;
        texHeight = renderConfig.configHeight;
        applyFixedSize(true);
      } else {
        applyFixedSize(false);
      }
      return;
    }
    // Runs only once, on the first layout after construction, and only when fixed size on layout
    // is off.
    if (!layoutInitDone && fixedSizeInit) {
      layoutInitDone = true;
      if (surfaceView != null && renderConfig != null) {
        int viewWidth = renderConfig.configWidth;
        int viewHeight = renderConfig.configHeight;
        if (viewWidth != 0 && viewHeight != 0) {
          // Example: a view of 1440 x 2560 with a configured 720 x 1280 gives ratio 2. If
          // limitRatio leaves it at 2, the holder gets a fixed size of 720 x 1280. Ratios of 1 or
          // less leave the holder size alone.
          float ratio = Math.min(newWidth * 1.0f / viewWidth, newHeight * 1.0f / viewHeight);
          SurfaceHolder holder = surfaceView.getHolder();
          float limitRatio = limitRatio(ratio);
          if (limitRatio > 1) {
            surfaceWidth = (int) (newWidth / limitRatio);
            surfaceHeight = (int) (newHeight / limitRatio);
            try {
              holder.setFixedSize(surfaceWidth, surfaceHeight);
              AVLog.iow(TAG,
                  "isSelfSideRender:" + selfSideRender + " setFixedSize init:" + (surfaceWidth) + "x" + ""
                      + surfaceHeight
                    );
            } catch (Throwable e) {
              // The failure is reported, and rethrown only when the debug flag is on; otherwise
              // layout carries on.
              Diagnostics.logger.report("GLRenderVideoSink.checkFixedSizeInit", e);
              if (DebugFlags22.isEnabled()) {
                throw e;
              }
            }
          }
        }
      }
    }
  }

  /**
   * Does nothing unless a GL surface exists. glFinish blocks until queued GL commands complete, so
   * the Surface and GL surface are not released while work on them is pending.
   */
  public static void releaseSurfaces(final GLRenderVideoSink sink) {
      if (sink.mSurface != null) {
          GLES20.glFinish();

          if (sink.surface != null) {
              sink.surface.release();
              sink.surface = null;
          }
          if (sink.mSurface != null) {
              sink.mSurface.surfaceDestroy();
              sink.mSurface.release();
              sink.mSurface = null;
          }
          // Releasing the native window wrapper also resets both native-render flags. The next
          // frame therefore starts again from the GL path.
          if (sink.mWindowWrapper != null) {
              sink.mWindowWrapper.release();
              sink.mWindowWrapper = null;
              sink.lastNativeRender = false;
              sink.currentNativeRender = false;
          }
          sink.canDraw = false;
          AVLog.ioi(TAG, "isSelfSideRender:" + sink.selfSideRender + sink + " mSurface is released");
          final Handler handler = sink.getHandler();
          // If there is no handler or the post fails, onSurfaceDestroy runs directly on the
          // calling thread.
          if (handler == null || !ViewUtils5.postRunnable(handler, new ARunnableS105S0100000_20(sink, 80))) {
              sink.onSurfaceDestroy();
          }
      }
  }

  /**
   * Returns the ratio unchanged unless the limit feature is on and an override exists. Only the
   * first ratio above the override is clamped. Example: with override 1.5, a first call with 2.0
   * returns 1.5 and sets fixedSizeApplied, and later calls with 2.0 return 2.0.
   */
  public final float limitRatio(final float ratio) {
      if (!limitRatioEnabled) {
          return ratio;
      }
      float ratio2 = ratio;
      if (ratioOverride > 0.0f) {
          ratio2 = ratio;
          if (ratio > ratioOverride) {
              ratio2 = ratio;
              if (!fixedSizeApplied) {
                  ratio2 = ratioOverride;
                  fixedSizeApplied = true;
              }
          }
      }
      return ratio2;
  }

  /**
   * Runs on the render thread. It waits on the texture's GL fence only when the previous frame did
   * not go through native render. Every exit from renderBlock still reaches the event log,
   * releaseFrame and the cost measurement at the end.
   */
  public final void renderFrame(VideoFrame videoFrame) {
      String result;

      if (!lastNativeRender && videoFrame.getBuffer() instanceof TextureBuffer) {
          ((TextureBuffer) videoFrame.getBuffer()).waitGlFence();
      }
      if (selfSideRender && mStatService != null) {
          mStatService.logEvent(9, videoFrame.getBuffer().getCaptureMs());
      }
      if (debugLog) {
          StringBuilder sb = new StringBuilder();
          sb.append("isSelfSideRender:");
          sb.append(selfSideRender);
          sb.append(" onFrameAvailable currentIsNativeRender:");
          sb.append(currentNativeRender);
          sb.append(" lastIsNativeRender:");
          sb.append(lastNativeRender);
          sb.append("\n").append(" bufferTYpe:").append(videoFrame.getBuffer().getBufferType()).append(" buffer:").append(videoFrame.getBuffer());
          sb.append(mWindowWrapper == null ? "" : " isSupport:" + mWindowWrapper.isSupport());
          sb.append("\n").append(" mUIViewSizeChanged:").append(mUIViewSizeChanged).append(" frameSizeChanged:").append(frameSizeChanged).append(" surfaceSizeChanged:").append(surfaceSizeChanged);
          sb.append("\n").append(" nativeRenderDrawFailed:").append(nativeRenderDrawFailed).append(" RenderType:").append(videoFrame.getBuffer().getRenderType());
          sb.append("\n").append(" tex[").append(texWidth).append("x").append(texHeight).append("] surface[").append(surfaceWidth).append("x").append(surfaceHeight).append("] ui[").append(viewWidth).append("x").append(viewHeight).append("]");
          sb.append("\n").append(" timeStamp:").append(videoFrame.getTimestampNs()).append(" texId:").append(videoFrame.getBuffer().getTextureId());
          sb.append("\n").append(" setFixedSizeInAdaptiveMode:").append(fixedSizeAdjust.get());
          result = sb.toString();
      }

      renderBlock:
      {
          // Without a renderer, or with drawing disabled, the frame is only logged and then
          // released.
          if (mGLRenderer != null && canDraw) {
              if (enableFixedSize) {
                  if (fixedSizeOnLayout) {
                      sizeBlock:
                      {
                          // With matting enabled and positive final dimensions, the final size
                          // defines the texture size; otherwise the rotated size does. A change
                          // from a non-zero size sets frameSizeChanged, while the very first size
                          // is stored silently.
                          if (fixedSizeConfig == null || !fixedSizeConfig.enableMatting || videoFrame.finalWidth <= 0 || videoFrame.finalHeight <= 0) {
                              if (texWidth != videoFrame.getRotatedWidth() || texHeight != videoFrame.getRotatedHeight()) {
                                  if (texWidth != 0 && texHeight != 0) {
                                      frameSizeChanged = true;
                                  }
                                  texWidth = videoFrame.getRotatedWidth();
                                  texHeight = videoFrame.getRotatedHeight();
                              }
                          } else if (texWidth != videoFrame.finalWidth || texHeight != videoFrame.finalHeight) {
                              if (texWidth == 0) {
                                  texWidth = videoFrame.finalWidth;
                                  texHeight = videoFrame.finalHeight;
                                  break sizeBlock;
                              }
                              if (texHeight != 0) {
                                  frameSizeChanged = true;
                              }
                              texWidth = videoFrame.finalWidth;
                              texHeight = videoFrame.finalHeight;
                          }
                      }
                      fixedBlock:
                      {
                          // The resize path is skipped only in adaptive mode when the frame size
                          // changed, the view did not, and the surface is at least as large as the
                          // texture. In that case the flags are cleared and the frame is drawn at
                          // the current surface size.
                          if (!fixedSizeAdjust.get()
                                  || (!frameSizeChanged || mUIViewSizeChanged)
                                  || surfaceWidth < texWidth
                                  || surfaceHeight < texHeight) {
                              // With nothing changed and no pending surface size change, the
                              // method leaves the fixed-size block and draws normally.
                              if (!frameSizeChanged && !mUIViewSizeChanged) {
                                  if (!surfaceSizeChanged) {
                                      break fixedBlock;
                                  }
                              } else if (viewWidth != 0 && viewHeight != 0) {
                                  applyFixedSize(false);
                              }

                              if (fixedSizeStartMs == 0) {
                                  fixedSizeStartMs = System.currentTimeMillis();
                              }

                              // The delay comes from the segment poll interval when segment mode
                              // is on, and from the init setting's rectify delay otherwise.
                              final long rectifyDelay = fixedSizeConfig != null && fixedSizeConfig.enableSegment ? fixedSizeConfig.pollIntervalMs : renderConfig.rectifyDelayTime;
                              // the frame is skipped while the surface size is still settling
                              if (rectifyDelay > 0L && System.currentTimeMillis() - fixedSizeStartMs < rectifyDelay
                                      || !mUIViewSizeChanged && !frameSizeChanged) {
                                  break renderBlock;
                              }
                              // Once the delay has elapsed, the resize is forced. This frame is
                              // still not drawn, and the timer restarts for the next change.
                              applyFixedSize(true);
                              fixedSizeStartMs = 0;
                              break renderBlock;
                          }
                          fixedSizeStartMs = 0;
                          frameSizeChanged = false;
                          fixedSizeAdjust.set(false);
                      }
                      fixedSizeStartMs = 0;
                  } else if (fixedSizeAdjust.get() && texWidth != 0 && texHeight != 0
                          && (texWidth != videoFrame.getRotatedWidth() || texHeight != videoFrame.getRotatedHeight())
                          && !mUIViewSizeChanged) {
                      // In adaptive mode a frame size change with an unchanged view only updates
                      // the texture size; the surface keeps its size.
                      fixedSizeAdjust.set(false);
                      texWidth = videoFrame.getRotatedWidth();
                      texHeight = videoFrame.getRotatedHeight();
                  } else {
                      final SurfaceView surfaceView = this.surfaceView;
                      int rotatedWidth = videoFrame.getRotatedWidth();
                      int rotatedHeight = videoFrame.getRotatedHeight();
                      // Recomputes the surface ratio when the frame's rotated size or the view
                      // size changed. Example: a 1080 x 1920 view with a 540 x 960 frame gives
                      // ratio 2 before limitRatio, and that ratio is posted to the view with the
                      // holder.
                      if (surfaceView != null && (texWidth != rotatedWidth || texHeight != rotatedHeight || mUIViewSizeChanged)) {
                          mUIViewSizeChanged = false;
                          texWidth = rotatedWidth;
                          texHeight = rotatedHeight;
                          if (viewWidth != 0 && viewHeight != 0) {
                              float ratio = limitRatio(Math.min(viewWidth * 1.0f / rotatedWidth, viewHeight * 1.0f / rotatedHeight));
                              SurfaceHolder holder = surfaceView.getHolder();
                              if (holder != null) {
                                  HandlerHook.viewPost(surfaceView, new ARunnableS4S0200001_20(holder, this, ratio, 2));
                              }
                          }
                      }
                  }
              }
              if (nativeRender) {
                  currentNativeRender = false;
                  if (mWindowWrapper != null) {
                      VideoFrame.Buffer videoBuffer = videoFrame.getBuffer();
                      // Native render is chosen only for render type 1 buffers of type 1, 3 or 8,
                      // while the wrapper reports support and no earlier native draw failed.
                      currentNativeRender = videoBuffer.getRenderType() == 1 && !nativeRenderDrawFailed && mWindowWrapper.isSupport() && (videoBuffer.getBufferType() == 3 || videoBuffer.getBufferType() == 8 || videoBuffer.getBufferType() == 1);
                      int rotatedWidth = videoFrame.getRotatedWidth();
                      int rotatedHeight = videoFrame.getRotatedHeight();
                      if (currentNativeRender) {
                          // When switching into native mode, the GL surface is torn down before
                          // the wrapper binds to the native surface. Otherwise both would hold the
                          // same window.
                          if (!lastNativeRender) {
                              if (mSurface != null) {
                                  mSurface.surfaceDestroy();
                                  mSurface.release();
                                  mSurface = null;
                              }
                              if (mWindowWrapper != null) {
                                  mWindowWrapper.bindToNativeWindow(nativeSurface);
                              }
                          }
                          switch (videoBuffer.getBufferType()) {
                              case 1:
                                  mWindowWrapper.resetGeometryAndDataSpace(4, -1, 0, surfaceWidth, surfaceHeight, rotatedWidth, rotatedHeight);
                                  break;
                              case 3:
                                  GeometryBuffer geometryBuffer = (GeometryBuffer) videoBuffer;
                                  // Geometry buffers use their own geometry and data space, unless
                                  // adaptive geometry with a positive scale is on. In that case
                                  // they are handled like buffer types 1 and 8.
                                  if (adaptiveGeometry && geometryScale > 0.0f) {
                                      mWindowWrapper.resetGeometryAndDataSpace(4, -1, 0, surfaceWidth, surfaceHeight, rotatedWidth, rotatedHeight);
                                  } else {
                                      mWindowWrapper.resetGeometryAndDataSpace(1, geometryBuffer.geometry, geometryBuffer.dataSpace, surfaceWidth, surfaceHeight, rotatedWidth, rotatedHeight);
                                  }
                                  break;
                              case 8:
                                  mWindowWrapper.resetGeometryAndDataSpace(4, -1, 0, surfaceWidth, surfaceHeight, rotatedWidth, rotatedHeight);
                                  break;
                          }
                          mGLRenderer.drawFrame(videoFrame, true);
                          if (frameCallback != null) {
                              frameCallback.onRendered();
                          }
                          reportCaptureDelay(videoFrame);
                      } else if (lastNativeRender) {
                          // Leaving native mode unbinds the wrapper and posts a task to the view,
                          // so the GL path can take the window back.
                          if (mWindowWrapper != null) {
                              mWindowWrapper.unBindNativeWindow();
                          }
                          if (surfaceView != null) {
                              HandlerHook.viewPost(surfaceView, new ARunnableS86S0200000_20(surfaceView, this, 29));
                          }
                      }
                  }
                  // The assignment records this frame's mode for the next call. When native render
                  // drew the frame, the GL path below is skipped.
                  if (lastNativeRender = currentNativeRender) {
                      break renderBlock;
                  }
              }
              if (hasHandler && mSurface != null) {
                  // Made current only when the handler came from outside, so the GL context is
                  // bound to this surface before drawing.
                  mSurface.nativeMakeCurrent();
              }
              mGLRenderer.onFrameAvailable(videoFrame);
              // Buffers are swapped, and counted in drawCount, only after surfaceCreated set
              // mNeedSwapSurface and while a GL surface exists.
              if (mNeedSwapSurface && mSurface != null) {
                  mSurface.nativeSwapBuffers();
                  if (renderConfig != null && renderConfig.enableGlFinish) {
                      GLES20.glFinish();
                  }
                  drawCount++;
                  if (frameCallback != null) {
                      frameCallback.onRendered();
                  }
                  reportCaptureDelay(videoFrame);
              } else {
                  if (AVLog.enableLogToIODevice2() && mSurface != null) {
                      AVLog.logToIODevice2(5, "GLRenderVideoSink",
                              this + " mNeedSwapSurface " + mNeedSwapSurface + ", mSurface " + mSurface, null, 43, 10000);
                  }
              }
          } else if (AVLog.enableLogToIODevice2()) {
              AVLog.logToIODevice2(5, "GLRenderVideoSink", this + " mGLRenderer " + mGLRenderer + ", mCanDrawer " + canDraw, null, 44, 10000);
          }
      }

      if (selfSideRender && mStatService != null) {
          mStatService.logEvent(10, videoFrame.getBuffer().getCaptureMs());
      }
      releaseFrame(videoFrame);
      // The cost is measured after the frame is released, and only when the frame carries a
      // positive render start time.
      long startServerNtpMS = videoFrame.getRenderStartServerNtpMS();
      if (startServerNtpMS > 0) {
          latestRenderCostMs = TimeUtils.currentTimeMs() - startServerNtpMS;
      }
  }

  /**
   * Reports at most once per setting of mPendingTimestampLog, because the flag is cleared first
   * even when the report is then skipped. A negative delay is reported as a diagnostic but still
   * sent as event 3, cast to int.
   */
  public final void reportCaptureDelay(VideoFrame frame) {
    if (mPendingTimestampLog) {
      mPendingTimestampLog = false;
      if (eventHandler == null) {
        return;
      }
      if (frame == null || frame.getBuffer() == null) {
        return;
      }
      long timeMs = TimeUtils.currentTimeMs();
      long delay = timeMs - frame.getBuffer().getCaptureMs();
      if (delay < 0) {
        final RuntimeException e =
            new AndroidRuntimeException(
                "Timestamp " + "bug" + "(" + frame.getBuffer().getCaptureMs() + " VS " + (timeMs)
                    + ")");
        Diagnostics.logger.report("GLRenderVideoSink.onFrameAvailable", e);
        if (DebugFlags22.isEnabled()) {
          throw e;
        }
      }
      eventHandler.onSurfaceEvent(3, (int) delay);
    }
  }

  /**
   * Runs unless the call is a forced adjust or both the frame and the view sizes changed. Calls
   * from other threads are re-posted to the main-looper handler with the same argument, and the
   * condition is checked again there.
   */
  public final void applyFixedSize(boolean adjust) {
    if ((!frameSizeChanged || !mUIViewSizeChanged) && !adjust) {
      return;
    }
    if (ViewUtils5.getThread() != Looper.getMainLooper().getThread()) {
      ViewUtils5.postRunnable(bpeaHandler,
          new ARunnableS33S0110000_20(this, adjust, 2));
      return;
    }

    final SurfaceView surfaceView = this.surfaceView;
    if (surfaceView == null) {
      return;
    }

    SurfaceHolder holder = surfaceView.getHolder();
    if (holder == null) {
      return;
    }
    if ((!frameSizeChanged || !mUIViewSizeChanged) && !adjust) {
      return;
    }
    frameSizeChanged = false;
    mUIViewSizeChanged = false;
    // Example: a 1440 x 2560 view with a 720 x 1280 texture gives ratio 2, so the surface becomes
    // 720 x 1280. A ratio of 1 or less keeps the full view size.
    float ratio = Math.min(viewWidth * 1.0f / texWidth, viewHeight * 1.0f / texHeight);
    ratio = limitRatio(ratio);

    int width = 0;
    int height = 0;
    if (ratio > 1) {
      width = (int) (viewWidth / ratio);
      height = (int) (viewHeight / ratio);
    } else if (ratio <= 1.0) {
      width = viewWidth;
      height = viewHeight;
    }

    if (surfaceWidth == width && surfaceHeight == height) {
      // no need to set fixed size
      return;
    }

    // With tolerance on, a new size within 0.05 of the current aspect and a scale between 0.6 and
    // 1.6 is ignored. For example, a current 720 x 1280 surface against a new 700 x 1244 has a
    // scale of about 1.03, so the surface keeps its size.
    if (renderConfig.enableFixedSizeTolerance && surfaceWidth != 0 && surfaceHeight != 0 && height != 0) {
      if (Math.abs(surfaceWidth * 1.0f / surfaceHeight - width * 1.0f / height) < 0.05f) {
        float scale = surfaceWidth * 1.0f / width;
        if (scale > 0.6f && scale < 1.6f) {
          return;
        }
      }
    }

    if (surfaceWidth == width && surfaceHeight == height && ttlhEnabled) {
      return;
    }

    surfaceWidth = width;
    surfaceHeight = height;
    surfaceSizeChanged = true;
    // With ttlh monitoring on, a 0 x 0 result still goes to the holder but does not mark the
    // surface size as changed.
    if (ttlhEnabled && surfaceWidth == 0 && surfaceHeight == 0) {
      surfaceSizeChanged = false;
    }
    holder.setFixedSize(surfaceWidth, surfaceHeight);
  }

  @Override
  public final float getAvgRenderCountAndInvalidate() {
    long nowTimeMs = System.currentTimeMillis();
    long timeDuration = nowTimeMs - lastFpsTimeMs;
    float avgDrawCount = (float) (drawCount * 1.0f / (timeDuration / 1000f));
    lastFpsTimeMs = nowTimeMs;
    drawCount = 0;
    return avgDrawCount;
  }

  @Override
  public final long getLatestRenderCostMs() {
    return latestRenderCostMs;
  }

  @Override
  public final void onPerfChanged(boolean enable) {
    if (fixedSizeAdjust != null) {
      fixedSizeAdjust.set(enable);
    }
  }
}
