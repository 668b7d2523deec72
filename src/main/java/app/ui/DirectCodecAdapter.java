/*
 * Wraps one MediaCodec behind the Codec interface. Most calls go straight to the codec, and the
 * calls that need a newer platform level than the device has are skipped. A static counter goes up
 * in each constructor and down in release, so it tracks how many adapters have not been released.
 * The first setCallback call on API 23 or later starts a handler thread and registers a
 * CodecCallback on that thread. Later calls only swap the buffer callback, and release quits the
 * thread before it releases the codec.
 */
package app.ui;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.HandlerThread;
import android.view.Surface;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.util.concurrent.atomic.AtomicInteger;

public final class DirectCodecAdapter implements Codec {
    /**
     * One counter shared by every instance; it goes up on construction and down on release.
     */
    public static final AtomicInteger codecCount = new AtomicInteger(0);
    
    /**
     * codecCallback, handler and handlerThread all stay null until the first setCallback call on
     * API 23 or later.
     */
    public CodecCallback codecCallback;
    /**
     * Set when configure throws, so callers can still ask isConfigureFailed after they handle the
     * exception.
     */
    public boolean configureFailed;
    public BPEAHandler handler;
    public HandlerThread handlerThread;
    public final MediaCodec codec;

    public DirectCodecAdapter(MediaCodec mediaCodec) {
        this.codec = mediaCodec;
        // The message string is built and then dropped; only the counter increment has an effect.
        StringBuilderUtils.toStringOf(StringBuilderUtils.newBuilder().append("DirectCodecAdapter sCodecNum:").append(codecCount.incrementAndGet()));
    }

    @Override
    public final void clear() {
    }

    @Override
    public final MediaCodec getCodec() {
        return this.codec;
    }

    @Override
    public final BPEAHandler getHandler() {
        return this.handler;
    }

    @Override
    public final boolean isConfigureFailed() {
        return this.configureFailed;
    }

    @Override
    public final void release() {
        HandlerThread handlerThread = this.handlerThread;
        // This is null when setCallback never created a thread, for example below API 23.
        if (handlerThread != null) {
            handlerThread.quit();
        }
        this.codec.release();
        codecCount.decrementAndGet();
    }

    @Override
    public final void reset() {
    }

    // Asynchronous callbacks need API 23; they run on a dedicated handler thread.
    @Override
    public final void setCallback(CodecRequest codecRequest, BufferCallback bufferCallback) {
        if (BuildInfo.sdkVersion >= 23) {
            // Only the first call creates the thread and the callback. Later calls keep both and
            // replace only bufferCallback, so any codecRequest passed later is ignored.
            if (this.codecCallback == null) {
                HandlerThread handlerThread = new HandlerThread("mc2_async_direct");
                this.handlerThread = handlerThread;
                // The thread must be started before its looper is read for the handler, because
                // getLooper returns null for a thread that has not started.
                handlerThread.start();
                this.codecCallback = new CodecCallback(codecRequest, bufferCallback);
                this.handler = new BPEAHandler(this.handlerThread.getLooper());
                // From here on, codec events are delivered on the handler thread.
                this.codec.setCallback(this.codecCallback, this.handler);
                return;
            }
            this.codecCallback.bufferCallback = bufferCallback;
        }
    }

    @Override
    public final void configure(MediaFormat mediaFormat, Surface surface) {
        try {
            // With no crypto and flags set to 0, the codec is configured as a decoder.
            this.codec.configure(mediaFormat, surface, null, 0);
        } catch (Exception e) {
            StringBuilderUtils.toStringOf(StringBuilderUtils.newBuilder().append("DirectCodecAdapter configure exception:").append(e));
            // The flag is set before rethrowing, so the failure stays visible after the exception
            // is caught.
            this.configureFailed = true;
            throw e;
        }
    }

    @Override
    public final int dequeueInputBuffer(long timeoutUs) {
        return this.codec.dequeueInputBuffer(timeoutUs);
    }

    @Override
    public final int dequeueOutputBuffer(MediaCodec.BufferInfo bufferInfo, long timeoutUs) {
        return this.codec.dequeueOutputBuffer(bufferInfo, timeoutUs);
    }

    @Override
    public final void flush() {
        this.codec.flush();
    }

    @Override
    public final void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
        this.codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags);
    }

    @Override
    public final void releaseOutputBuffer(int index, long renderTimestampNs) {
        // The timestamped release exists only from API 21; on older devices this call leaves the
        // buffer as it is.
        if (BuildInfo.sdkVersion >= 21) {
            this.codec.releaseOutputBuffer(index, renderTimestampNs);
        }
    }

    @Override
    public final void releaseOutputBuffer(int index, boolean render) {
        this.codec.releaseOutputBuffer(index, render);
    }

    @Override
    public final void setOutputSurface(Surface surface) {
        // Below API 23 the output surface is left unchanged.
        if (BuildInfo.sdkVersion >= 23) {
            this.codec.setOutputSurface(surface);
        }
    }

    @Override
    public final void start() {
        this.codec.start();
    }

    @Override
    public final void stop() {
        this.codec.stop();
    }
}
