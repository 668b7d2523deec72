/*
 * Creates decoders, reusing pooled sessions when the platform is API 23 or later and the request
 * is adaptive. createCodec first scans the video or audio pool's queue for an unpinned session
 * whose checkConfig does not answer NO, takes it out of the queue and flushes it if running;
 * otherwise it builds a new session sized to the larger of the shared resolution limit and the
 * stream, and records it in codecs. configure resets a codec, moves a tracked session from its
 * pool's queue into inUse, then configures it. Other requests get a plain DirectCodecAdapter that
 * is not recorded in codecs.
 */
package app.ui;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

public final class AdaptiveCodecFactory {

    public static final AdaptiveCodecFactory INSTANCE = new AdaptiveCodecFactory();

    public boolean enabled = true;

    public final CodecTrackerPool audioPool = new CodecTrackerPool();

    /**
     * Maps each adaptive request to the session created for it; a later request equal to an
     * earlier one replaces that entry.
     */
    public final HashMap<CodecRequest, Codec> codecs = new HashMap<CodecRequest, Codec>();

    /**
     * Set to true in the constructor; it gates the queue-to-inUse bookkeeping in configure.
     */
    public final boolean configureTracking;

    /**
     * createCodec reads this limit through INSTANCE, so every factory grows that same shared
     * limit.
     */
    public final ResolutionLimit maxResolution;

    public final CodecTrackerPool videoPool;

    public AdaptiveCodecFactory() {
        this.configureTracking = true;
        this.maxResolution = ResolutionLimit.DEFAULT;
        this.videoPool = new CodecTrackerPool();
    }


    public final void configure(Codec codec, MediaFormat mediaFormat, Surface surface, CodecRequest codecRequest) {
        // Reset comes first so a reused session is unconfigured again before configure is called
        // on it.
        codec.reset();
        if (this.configureTracking) {
            // A session being configured leaves the reuse queue of its pool
            if (codec instanceof VideoCodecSession) {
                CodecTrackerPool pool = this.videoPool;
                CodecSession session = (CodecSession) codec;
                pool.queue.discard(session);
                pool.inUse.add(session);
            } else if (codec instanceof AudioCodecSession) {
                CodecTrackerPool pool = this.audioPool;
                CodecSession session = (CodecSession) codec;
                pool.queue.discard(session);
                pool.inUse.add(session);
            }

        }

        // Configuration runs only after the pool bookkeeping, so the session already counts as in
        // use while it is configured.
        codec.configure(mediaFormat, surface);
    }

    public final Codec createCodec(MediaFormat mediaFormat, CodecRequest codecRequest) throws IOException {
        // isVideo only picks which pool queue to scan; the class of a new session is chosen later
        // from the format's "mime" string.
        boolean isVideo = codecRequest.mimeTypes.contains("video");
        // Reuse needs API 23 or later and an adaptive request; any other case builds a fresh
        // DirectCodecAdapter on every call.
        if (BuildInfo.sdkVersion >= 23 && codecRequest.adaptive) {
            CodecConfig codecConfig = CodecConfig.from(mediaFormat);
            CodecQueue codecQueue;
            if (isVideo) {
                codecQueue = this.videoPool.queue;
            } else {
                codecQueue = this.audioPool.queue;
            }

            Iterator<CodecSession> iterator = codecQueue.sessions.iterator();

            CodecSession codecSession;
            // The scan stops at the first unpinned session whose checkConfig is not NO;
            // codecSession is reset to null before each hasNext check, so it ends as null when the
            // queue runs out.
            while (true) {
                boolean hasNext = iterator.hasNext();
                codecSession = null;
                if (!hasNext) {
                    break;
                }
                codecSession = iterator.next();
                if (!codecSession.pinned && codecSession.checkConfig(codecConfig) != CodecResult.CODEC_RESULT_NO) {
                    break;
                }
                // Sessions that keep failing to match are dropped after three attempts
                if (++codecSession.failureCount >= 3) {
                    codecQueue.discard(codecSession);
                }
            }

            if (codecSession != null) {
                // The session leaves the queue before the second check, so a result other than the
                // two YES values drops it and falls through to creating a new codec.
                codecQueue.sessions.remove(codecSession);
                CodecResult result = codecSession.checkConfig(codecConfig);
                codecSession.lastResult = result;
                if (result == CodecResult.CODEC_RESULT_YES_WITHOUT_RECONFIGURATION
                        || result == CodecResult.CODEC_RESULT_YES_WITH_RECONFIGURATION) {
                    // A successful match resets failureCount so earlier misses no longer count
                    // toward the three-rejection discard.
                    codecSession.failureCount = 0;
                    if (codecSession.state == CodecState.Running) {
                        // A running session is flushed to drop buffers from its previous use; an
                        // IllegalStateException from flush is ignored and the session is still
                        // returned.
                        try {
                            codecSession.flush();
                        } catch (IllegalStateException ignored) {

                        }
                    }

                    // reusable is set only on this reuse path, never on the sessions built below.
                    codecSession.reusable = true;
                    return codecSession;
                }
            }

            String mimeType2 = mediaFormat.getString("mime");
            CodecConfig codecConfig2 = CodecConfig.from(mediaFormat);
            ResolutionLimit limit = INSTANCE.maxResolution;
            // Each side takes the larger of limit and stream: a 1920x1080 limit with a 1280x720
            // stream gives 1920x1080, while a 3840x2160 stream gives 3840x2160.
            int adjustedWidth = Math.max(limit.maxWidth, codecConfig2.width);
            int adjustedHeight = Math.max(limit.maxHeight, codecConfig2.height);
            // When updatable, the shared limit only grows, since both new values come from
            // Math.max.
            if (limit.updatable) {
                limit.maxWidth = adjustedWidth;
                limit.maxHeight = adjustedHeight;
            }
            // A negative result from getMaxInputSize is clamped to 0, and 0 leaves the format's
            // "max-input-size" untouched.
            int maxInputSize = Math.max(0, CodecUtils.getMaxInputSize(adjustedWidth, adjustedHeight, codecConfig2.mimeTypes));
            codecConfig2.adjustedWidth = adjustedWidth;
            codecConfig2.adjustedHeight = adjustedHeight;
            codecConfig2.maxInputSize = maxInputSize;
            if (maxInputSize > 0) {
                mediaFormat.setInteger("max-input-size", maxInputSize);
            }

            // typeResolved makes the video check from mimeTypes run once per config.
            if (!codecConfig2.typeResolved) {
                codecConfig2.typeResolved = true;
                codecConfig2.isVideo = codecConfig2.mimeTypes.contains("video");
            }

            // max-width and max-height are set only for video, so the decoder is configured for
            // the largest size it may be asked to play.
            if (codecConfig2.isVideo) {
                mediaFormat.setInteger("max-width", adjustedWidth);
                mediaFormat.setInteger("max-height", adjustedHeight);
            }

            MediaCodec mediaCodec;
            // CreateByName uses the request's codec name; any other mode lets the platform pick a
            // decoder for the format's mime type.
            if (codecRequest.createMode == CreateMode.CreateByName) {
                mediaCodec = MediaCodec.createByCodecName(codecRequest.name);
            } else {
                mediaCodec = MediaCodec.createDecoderByType(mimeType2);
            }

            // The session class follows the format's own mime string, not the request's mimeTypes.
            if (mimeType2.contains("video")) {
                codecSession = new VideoCodecSession(mediaCodec, codecConfig2);
            } else {
                codecSession = new AudioCodecSession(mediaCodec, codecConfig2);
            }

            codecs.put(codecRequest, codecSession);
            return codecSession;
        } else {
            DirectCodecAdapter codec;
            if (codecRequest.createMode == CreateMode.CreateByName) {
                codec = new DirectCodecAdapter(MediaCodec.createByCodecName(codecRequest.name));
            } else {
                codec = new DirectCodecAdapter(MediaCodec.createDecoderByType(mediaFormat.getString("mime")));
            }

            return codec;
        }
    }
}
