/*
 * Moves video frame data toward rendering, in two kinds. Kind 0 appends a RenderRequest to a
 * FrameInputQueue. When the queue already holds workerCount requests, it first removes the oldest
 * and releases that request's reference. Request objects are recycled through a free list capped
 * at five, and a null queue just releases the incoming reference. Kind 1 calls
 * FrameDispatcher.onRenderFrameSimple directly inside a trace section, without the exception
 * filter. Each kind casts the untyped fields to its own roles.
 */
package Y;

import X.ExceptionFilter;
import X.FrameDispatcher;
import X.FrameInputQueue;
import X.PendingFrameList;
import X.ReferenceCounted;
import X.RenderRequest;
import X.TraceLogger;

import java.util.LinkedList;

import javax.microedition.khronos.egl.EGLContext;

public class FrameDeliveryRunnable implements Runnable {
    public final int kind;
    /**
     * In kind 0, pool is the FrameInputQueue, renderer is the ReferenceCounted frame, source is
     * the float[] matrix and matrix is the Object[] extras. In kind 1, pool is the extras array,
     * renderer is the FrameDispatcher, source is the ReferenceCounted buffer and matrix is the
     * float[] transform.
     */
    public Object pool;
    public Object renderer;
    public Object eglContext;
    public int frameIndex;
    public boolean mirror;
    public int width;
    public int height;
    public long timestamp;
    public Object source;
    public long durationNanos;
    public Object matrix;

    /**
     * The last int is the kind; the other arguments fill the fields in declaration order.
     */
    public FrameDeliveryRunnable(Object obj, Object obj2, Object obj3, int i, boolean z, int i2, int i3, long j, Object obj4, long j2, Object obj5, int i4) {
        this.kind = i4;
        this.pool = obj;
        this.renderer = obj2;
        this.eglContext = obj3;
        this.frameIndex = i;
        this.mirror = z;
        this.width = i2;
        this.height = i3;
        this.timestamp = j;
        this.source = obj4;
        this.durationNanos = j2;
        this.matrix = obj5;
    }

    @Override // java.lang.Object
    public String toString() {
        return this.kind + "_" + super.toString();
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                FrameDeliveryRunnable frameDeliveryScheduler = this;
                TraceLogger.begin("FrameDeliverScheduler@355e.schedule$1");
                try {
                    frameDeliveryScheduler.enqueueFrame();
                } catch (Throwable e) {
                    // only exceptions the filter accepts are swallowed
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("FrameDeliverScheduler@355e.schedule$1");
                return;
            case 1:
                FrameDeliveryRunnable frameDeliveryScheduler2 = this;
                FrameDispatcher renderer = (FrameDispatcher) frameDeliveryScheduler2.renderer;
                EGLContext context = (EGLContext) frameDeliveryScheduler2.eglContext;
                int i = frameDeliveryScheduler2.frameIndex;
                boolean z = frameDeliveryScheduler2.mirror;
                ReferenceCounted buffer = (ReferenceCounted) frameDeliveryScheduler2.source;
                int i2 = frameDeliveryScheduler2.width;
                int i3 = frameDeliveryScheduler2.height;
                long j = frameDeliveryScheduler2.timestamp;
                float[] transform = (float[]) frameDeliveryScheduler2.matrix;
                long j2 = frameDeliveryScheduler2.durationNanos;
                Object[] extras = (Object[]) frameDeliveryScheduler2.pool;
                // getClass() forces a NullPointerException on a null renderer before tracing
                // begins.
                renderer.getClass();
                TraceLogger.begin("MediaEngine@e3a5.processFrameSmoothly$1L");
                renderer.onRenderFrameSimple(context, i, z, buffer, i2, i3, j, transform, j2, extras);
                TraceLogger.end("MediaEngine@e3a5.processFrameSmoothly$1L");
                return;
            default:
                return;
        }
    }

    public final void enqueueFrame() {
        // With no queue, the frame's reference is released right away and nothing is enqueued.
        if (((FrameInputQueue) this.pool).queue == null) {
            ((ReferenceCounted) this.renderer).release();
            return;
        }
        // Bounds the queue at workerCount. For example, with workerCount 2 and two queued
        // requests, the head is removed and released, the new request is added, and the size stays
        // at 2.
        if (((FrameInputQueue) this.pool).queue.size() >= ((FrameInputQueue) this.pool).workerCount) {
            RenderRequest request = ((FrameInputQueue) this.pool).queue.remove();
            request.renderer.release();
            PendingFrameList renderFramePool = ((FrameInputQueue) this.pool).framePool;
            // The free list keeps at most five requests; beyond that, the evicted request is not
            // kept.
            if (renderFramePool.frames.size() < 5) {
                renderFramePool.frames.add(request);
            }
        }
        FrameInputQueue inputQueue = (FrameInputQueue) this.pool;
        LinkedList<RenderRequest> list = inputQueue.queue;
        PendingFrameList renderFramePool2 = inputQueue.framePool;
        RenderRequest renderFrame;
        // reuse a pooled request when one is available
        if (renderFramePool2.frames.size() > 0) {
            // All ten values that the constructor takes are reassigned, so the reused request
            // carries only this frame's data.
            renderFrame = renderFramePool2.frames.remove();
            renderFrame.eglContext = (EGLContext) this.eglContext;
            renderFrame.frameIndex = this.frameIndex;
            renderFrame.mirror = this.mirror;
            renderFrame.renderer = (ReferenceCounted) this.renderer;
            renderFrame.width = this.width;
            renderFrame.height = this.height;
            renderFrame.timestampNs = this.timestamp;
            renderFrame.matrix = (float[]) this.source;
            renderFrame.deadlineNs = this.durationNanos;
            renderFrame.extras = (Object[]) this.matrix;
        } else {
            renderFrame = new RenderRequest((EGLContext) this.eglContext, this.frameIndex, this.mirror, (ReferenceCounted) this.renderer, this.width, this.height, this.timestamp, (float[]) this.source, this.durationNanos, (Object[]) this.matrix);
        }
        // Appended at the tail, so the head removed above is always the oldest request.
        list.add(renderFrame);
    }
}
