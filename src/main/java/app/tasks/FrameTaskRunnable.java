/*
 * Runs one of five deferred camera-pipeline jobs, chosen by kind, and reuses the generic fields
 * target, state, frameId and timeNanos with a different meaning in each job. Kind 4 stores a
 * captured frame in a CameraVideoNode's slot and caches a timestamp under the frame's key, which
 * kind 0 later looks up to measure send cost and log slow encodes. Kind 1 filters a FrameWindow's
 * records to a time span and hands them to a FrameCollector's steps. Kind 2 draws the camera's OES
 * texture into one of two framebuffers and then posts a timing task, and kind 3 forces a timed-out
 * delivery on a CameraVideoCapturer. Kinds 1 to 3 swallow throwables that ExceptionFilter reports
 * as ignorable.
 */
package app.tasks;

import app.ui.CameraVideoCapturer;
import app.ui.CameraVideoNode;
import app.ui.ElapsedTime;
import app.ui.ExceptionFilter;
import app.ui.FrameBufferHolder;
import app.ui.FrameCollector;
import app.ui.FrameCollectorBase;
import app.ui.FrameRecord;
import app.ui.FrameSlot;
import app.ui.FrameStep;
import app.ui.FrameWindow;
import app.ui.DebugFlags22;
import app.ui.Diagnostics;
import app.ui.EventService;
import app.ui.GlMatrixUtils;
import app.ui.MatrixCache;
import app.ui.PipelineCost;
import app.ui.RenderCostManager;
import app.ui.SinkFlags;
import app.ui.StringBuilderUtils;
import app.ui.TraceLogger;
import app.ui.ViewUtils5;

import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.GLES20;
import android.util.AndroidRuntimeException;

import com.ss.android.ttvecamera.TECameraFrame;
import com.ss.ttlivestreamer.core.opengl.GLThreadManager;
import com.ss.ttlivestreamer.core.opengl.GlRenderDrawer;
import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.core.utils.ScopeMonitor;
import com.ss.ttlivestreamer.core.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FrameTaskRunnable implements Runnable {
    /**
     * Selects the branch in run(); a value outside 0 to 4 makes run() return without doing
     * anything.
     */
    public final int kind;
    /**
     * target, state, frameId and timeNanos are untyped slots cast per kind, so the constructor
     * arguments must match what that kind's branch expects.
     */
    public Object target;
    public Object state;
    public long frameId;
    public long timeNanos;

    /**
     * Puts the frame in target and the capturer in state, which is the layout kinds 2 and 3 cast
     * back to.
     */
    public FrameTaskRunnable(long frameId, long timeNanos, TECameraFrame target, CameraVideoCapturer state, int kind) {
        this.kind = kind;
        this.state = state;
        this.target = target;
        this.frameId = frameId;
        this.timeNanos = timeNanos;
    }
    /**
     * The argument order differs from the other constructor, so callers must line positions up
     * with fields.
     */
    public FrameTaskRunnable(Object target, long frameId, Object state, long timeNanos, int kind) {
        this.kind = kind;
        this.target = target;
        this.frameId = frameId;
        this.state = state;
        this.timeNanos = timeNanos;
    }
@Override
    public final void run() {
        switch (kind) {
            case 0: {
                try {
                    RenderCostManager cm = (RenderCostManager) target;
                    long encodeEnd = frameId;
                    ElapsedTime encodeCost = (ElapsedTime) state;
                    long sendStart = timeNanos;
                    TraceLogger.begin("RenderCostManager@5343.onPipelineEncodeSend$1L");
                    // Keys match those written by kind 4 (swapMs), so a hit means a capture
                    // timestamp exists; for example, stored 1000 and sendStart 1150 give sendCost
                    // 150.
                    Long sendTime = cm.timestampCache.get(encodeEnd);
                    if (sendTime != null) {
                        long sendCost = sendStart - sendTime;
                        cm.reportTimestamp += sendCost;
                        ++cm.normalJankCount;
                        // Either cost above 100 triggers a snapshot of every valid pipeline cost;
                        // with sendCost 150 a summary is queued even if encoding was fast.
                        if ((sendCost > 100L) || (encodeCost.element > 100L)) {
                            JSONObject record_data = new JSONObject();
                            for (PipelineCost c : cm.pipelineCosts) {
                                if (c.isValid()) {
                                    record_data.put(c.name, c.costValue);
                                }
                            }
                            cm.pendingSummaries.put(record_data);
                        }
                    }
                    // Runs whether or not the cache lookup hit, so slow encodes are recorded even
                    // without a capture timestamp.
                    if (encodeCost.element > 100L) {
                        cm.nodeCostRecorder.put(encodeEnd, encodeCost.element);
                    }
                    TraceLogger.end("RenderCostManager@5343.onPipelineEncodeSend$1L");
                } catch (JSONException e) {
                    // JSONException is checked; rethrow it unchanged
                    throw sneakyThrow(e);
                }
            }
            return;
            case 1: {
                TraceLogger.begin("DropFrsHigher7ProbeMonitor@4cdd.onFrameMetricsAvailable$2");
                try {
                    collectFramesInWindow();
                } catch (Throwable e) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("DropFrsHigher7ProbeMonitor@4cdd.onFrameMetricsAvailable$2");
            }
            return;
            case 2: {
                TraceLogger.begin("CameraVideoCapturer@8f5e.onTextureFrame$1");
                try {
                    drawTextureFrame();
                } catch (Throwable __) {
                    if (!ExceptionFilter.isIgnorable(__)) {
                        throw __;
                    }
                }
                TraceLogger.end("CameraVideoCapturer@8f5e.onTextureFrame$1");
            }
            return;
            case 3: {
                TraceLogger.begin("CameraVideoCapturer@8f5e.tryDeliverFrameWithTimeStamp$1");
                try {
                    CameraVideoCapturer cap = (CameraVideoCapturer) state;
                    // The flag is set and the pending frame stored before delivery, so
                    // deliverFrameWithTimeStamp sees both.
                    cap.timedOut = true;
                    cap.frameSlot = (TECameraFrame) target;
                    cap.deliverFrameWithTimeStamp(
                            frameId, cap.fbReturnTimer, timeNanos, true);
                } catch (Throwable __) {
                    if (!ExceptionFilter.isIgnorable(__)) {
                        throw __;
                    }
                }
                TraceLogger.end("CameraVideoCapturer@8f5e.tryDeliverFrameWithTimeStamp$1");
            }
            return;
            case 4: {
                CameraVideoNode node = (CameraVideoNode) target;
                long swapMs = frameId;
                TECameraFrame drawOrig = (TECameraFrame) state;
                long srcOri = timeNanos;
                TraceLogger.begin("CameraVideoNode@3d4a.onFrameAvailable$1L");
                // This timestamp is keyed by swapMs, so kind 0 can later compute send cost for the
                // same frame.
                RenderCostManager draw = node.renderCostManager;
                if (draw != null) {
                    long s = System.currentTimeMillis();
                    draw.lastNodeTimestamp = s;
                    draw.timestampCache.put(swapMs, s);
                }
                EventService progress = node.eventService;
                if (progress != null) {
                    ScopeMonitor sc = progress.scopeMonitor;
                    if (sc != null) {
                        sc.CalcElapse(1, swapMs, swapMs);
                    }
                }
                // Overwrites the node's single slot; any earlier frame is replaced, and flag is
                // reset to false for the new frame.
                FrameSlot grab = node.frameHolder;
                grab.frame = drawOrig;
                grab.timeNanos = srcOri;
                grab.frameId = swapMs;
                grab.flag = false;
                node.notifyStage("capture");
                TraceLogger.end("CameraVideoNode@3d4a.onFrameAvailable$1L");
            }
            return;
        }
    }

    /**
     * Converts timeNanos to milliseconds and keeps records that lie entirely inside [end, end +
     * span]; for example, 5,000,000,000 ns with span 1000 gives [5000, 6000], so a record from
     * 4990 to 5100 is excluded.
     */
    private void collectFramesInWindow() {
        FrameCollectorBase fc = (FrameCollector) target;
        long span = frameId;
        long endMillis = timeNanos / 1000000;
        FrameWindow window = (FrameWindow) state;

        long startThreshold = endMillis;
        long endThreshold = endMillis + span;
        // Iterating a CopyOnWriteArrayList walks a snapshot, so records added during the loop are
        // not selected.
        CopyOnWriteArrayList<FrameRecord> records = window.records;
        ArrayList<FrameRecord> selected = new ArrayList<>();

        for (FrameRecord record : records) {
            if (record.startMillis >= startThreshold && record.endMillis <= endThreshold) {
                selected.add(record);
            }
        }

        // Stops at the first step that handles the window
        Iterator<FrameStep> iterator = fc.steps.iterator();
        while (iterator.hasNext()) {
            FrameStep step = iterator.next();
            if (step.process(window, selected, span)) {
                break;
            }
        }
    }
    /**
     * Lazily creates the drawer and both framebuffer holders, updates the texture image and
     * delivers the frame, then draws the texture into a framebuffer; event ids 3, 4 and 5 mark
     * start, delivery and draw.
     */
    private void drawTextureFrame() {
        CameraVideoCapturer capt = (CameraVideoCapturer) state;
        long frameId = this.frameId;
        if (capt.eventService != null) {
            capt.eventService.record(3, frameId);
        }
        if (capt.matrixProvider == null) {
            capt.matrixProvider = new GlRenderDrawer();
        }
        if (capt.defaultOrigin == null) {
            capt.defaultOrigin = new FrameBufferHolder(null);
            capt.defaultOrigin.setSize(capt.width, capt.height);
        }
        if (capt.alternateOrigin == null) {
            capt.alternateOrigin = new FrameBufferHolder(null);
            capt.alternateOrigin.setSize(capt.width, capt.height);
        }
        // If update or delivery fails, the draw and the posted timing task are skipped; with the
        // debug flag set, EGL display and context state is appended and the error is rethrown.
        try {
            if (capt.postRenderCallback != null) {
                capt.postRenderCallback.updateTexImage();
            }
            capt.deliverTextureFrame((TECameraFrame) target);
            if (capt.eventService != null) {
                capt.eventService.record(4, frameId);
            }
        } catch (Throwable e) {
            Diagnostics.logger.logError("CameraVideoCapturer.onTextureFrame", e);
            String msg = e.getMessage();
            if (DebugFlags22.isEnabled()) {
                if (EGL14.eglGetCurrentDisplay() == EGL14.EGL_NO_DISPLAY) {
                    msg = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(msg).append(";;;").append("Error egl dpy env, code:").append(EGL14.eglGetError()));
                }
                if (EGL14.eglGetCurrentContext() == EGL14.EGL_NO_CONTEXT) {
                    msg = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(msg).append(";;;").append("Error egl ctx env, code:").append(EGL14.eglGetError()));
                }
                throw new AndroidRuntimeException(msg);
            } else {
                if (AVLog.enableLogToIODevice2()) {
                    AVLog.logToIODevice2(6, "CameraVideoCapturer", msg, null, 17, 10000);
                }
                return;
            }
        }
        // Read after updateTexImage so the matrix matches the frame just latched.
        if (capt.postRenderCallback != null) {
            capt.postRenderCallback.getTransformMatrix(capt.textureMatrix);
        }

        // Microseconds, handed to the posted TimedTaskRunnable as the draw start time.
        long beginOpenGlTs = TimeUtils.nativeNanoTime() / 1000;
        try {
            // The first branch runs when defaultRenderMode and bufferAlreadyReturned differ, the
            // second when they match, so exactly one holder is bound. With bufferAlreadyReturned
            // false the holders alternate (true picks default and sets false, then false picks
            // alternate and sets true); with it true, the previous holder is reused.
            if ((capt.defaultRenderMode && !capt.bufferAlreadyReturned) || (!capt.defaultRenderMode && capt.bufferAlreadyReturned)) {
                capt.defaultOrigin.setSize(capt.width, capt.height);
                GLES20.glBindFramebuffer(36160, capt.defaultOrigin.framebufferId);
                capt.defaultRenderMode = false;
            } else if ((capt.defaultRenderMode && capt.bufferAlreadyReturned) || (!capt.defaultRenderMode && !capt.bufferAlreadyReturned)) {
                capt.alternateOrigin.setSize(capt.width, capt.height);
                GLES20.glBindFramebuffer(36160, capt.alternateOrigin.framebufferId);
                capt.defaultRenderMode = true;
            }

            float[] oesVec;
            boolean isNeedCheckGetElement = SinkFlags.matrixCacheEnabled;
            //modify if diff
            if (isNeedCheckGetElement) {
                MatrixCache cache = capt.eventTracker;
                float[] source = capt.textureMatrix;
                // Recomputes only when nothing is cached or the source matrix changed; the copy
                // keeps later writes to textureMatrix from silently altering the cached key.
                if (cache.transformed == null || !Arrays.equals(source, cache.source)) {
                    cache.source = Arrays.copyOf(source, source.length);
                    Matrix textureMatrix = GlMatrixUtils.createMatrix(0, source);
                    // Together these three steps flip y about the centre of the unit square before
                    // the texture matrix applies: y = 0.25 becomes 0.75 and x is unchanged.
                    textureMatrix.preTranslate(0.5F, 0.5F);
                    textureMatrix.preScale(1.0F, -1.0F);
                    textureMatrix.preTranslate(-0.5F, -0.5F);
                    cache.transformed = GlMatrixUtils.toFloatArray(textureMatrix);
                }
                oesVec = capt.eventTracker.transformed;
            } else {
                Matrix textureMatrix = GlMatrixUtils.createMatrix(0, capt.textureMatrix);
                textureMatrix.preTranslate(0.5F, 0.5F);
                textureMatrix.preScale(1.0F, -1.0F);
                textureMatrix.preTranslate(-0.5F, -0.5F);
                oesVec = GlMatrixUtils.toFloatArray(textureMatrix);
            }
            capt.matrixProvider.drawOes(capt.oesTextureId, null, oesVec, 0, 0, capt.width, capt.height);

            // glFinish blocks until the GPU completes, while glFlush only submits the commands.
            if (GLThreadManager.isNeedFinish()) {
                GLES20.glFinish();
            } else {
                GLES20.glFlush();
            }
            // Reading the error clears any pending GL error flag; the value is discarded.
            GLES20.glGetError();
            // Rebinds framebuffer 0 so later GL work on this thread does not draw into the capture
            // holder.
            GLES20.glBindFramebuffer(36160, 0);
            if (capt.eventService != null) {
                capt.eventService.record(5, frameId);
            }
        } catch (Exception e) {
            // Draw failures are only logged, and the timing task below is still posted.
            AVLog.ioe("CameraVideoCapturer", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("GlError drawOes: ").append(e.toString())));
        }
        // Hands the start timestamp and this runnable to the capturer's callback handler as kind
        // 18.
        ViewUtils5.postRunnable(capt.callbackHandler, new TimedTaskRunnable(beginOpenGlTs, this, 18));
    }

@Override
    public String toString() {
        // Prefixes the identity string with kind so queued tasks of different jobs can be told
        // apart.
        return this.kind + "_" + super.toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }}
