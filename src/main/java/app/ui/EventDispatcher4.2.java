/*
 * Builds an encode stream from the media engine factory, adds a video track and optionally an
 * audio track with encoder parameters drawn from a copy of the live config, and writes encoded
 * buffers to a muxer through MediaRecorder.writeSampleData by track index. Start, stop, error and
 * stream-event work is posted to one lazily created handler thread, and an AtomicInteger status
 * decides which calls act. ensureEncodeStream must run before any track setup; both configure
 * methods call it first, and they share one parameter bundle. Codec-config buffers are split into
 * csd-0 and csd-1 by scanning for start codes with findStartCodeOffset.
 */
package app.ui;

import Y.ARunnableS105S0100000_20;
import Y.ARunnableS25S0201000_20;
import Y.ARunnableS30S0101000_20;
import Y.ARunnableS5S1301000_20;

import android.content.Context;
import android.content.Intent;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.util.AndroidRuntimeException;

import com.ss.ttlivestreamer.core.capture.audio.AudioCapturer;
import com.ss.ttlivestreamer.core.codec.DefaultAudioEncoderFactory;
import com.ss.ttlivestreamer.core.codec.DefaultVideoEncoderFactory;
import com.ss.ttlivestreamer.core.engine.AudioDeviceModule;
import com.ss.ttlivestreamer.core.engine.AudioTrack;
import com.ss.ttlivestreamer.core.engine.MediaEncodeStream;
import com.ss.ttlivestreamer.core.engine.MediaEngineFactory;
import com.ss.ttlivestreamer.core.engine.MediaTrack;
import com.ss.ttlivestreamer.core.engine.Transport;
import com.ss.ttlivestreamer.core.engine.VideoTrack;
import com.ss.ttlivestreamer.core.mixer.AudioMixer;
import com.ss.ttlivestreamer.core.opengl.GLThread;
import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.core.utils.SafeHandlerThread;
import com.ss.ttlivestreamer.core.utils.TEBundle;
import com.ss.ttlivestreamer.livestreamv2.sdkparams.PushBase;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class EventDispatcher4 implements RecorderManager, CaptureListener2, EncodeEventListener, EncodeStreamObserver {
    public final LiveConfig config;
    public int audioSourceId;
    /**
     * Muxer track indices; -1 means unassigned, and sendFrame drops a frame whose track index is
     * still negative.
     */
    public int audioTrackIndex = -1;
    public int videoTrackIndex = -1;
    /**
     * Set from the push config; when true configureVideoTrack sends "video/avc" and forces profile
     * level 1, otherwise "video/bytevc0".
     */
    public boolean accelerated;

    public Handler handler;
    public SafeHandlerThread workThread;
    /**
     * Read from caller threads and the work thread; it starts at 2, onError and a missing audio
     * capturer set 3, start ignores 4 and 1, and stop posts nothing at 4 or 2.
     */
    public final AtomicInteger status;
    public final ArrayList<Transport.c> pendingBuffers;

    /**
     * Additional tracks that configureAudioTrack adds after the main audio track, each with its
     * own default mixer description.
     */
    public final List<AudioTrack> extraAudioTracks = new ArrayList();
    public final RecorderManager callback;
    public AdaptedCaptureSource adaptedOutput;
    public Intent intent;
    public RecorderCallback listener;
    /**
     * Fetched once from the encode stream and shared by both configure methods, so video and audio
     * keys accumulate in the same bundle before each setParameter.
     */
    public TEBundle params;
    public DefaultAudioEncoderFactory audioEncoderFactory;
    public DefaultVideoEncoderFactory videoEncoderFactory;
    public RecordingEngine recordConfig;

    public String streamKey;
    public AudioCapturer audioCapturer;
    public Context context;
    public AudioDeviceModule audioDevice;
    public GLThread glThread;
    public Transport transport;
    public MediaEncodeStream encodeStream;
    public AudioTrack audioTrack;
    public VideoTrack videoTrack;
    public CaptureSource defaultVideoSource;
    public MediaRecorder muxer;
    public SourceHolder5 sourceHolder;
    public long droppedFrames;
    public MediaEngineFactory engineFactory;
    public long audioFramesSent;
    public long lastTimestamp;
    public long videoFramesSent;
    public StatusSink statusSink;

    public EventDispatcher4(LiveConfig liveConfig, MediaEngineFactory factory, EngineCallback2 engineCallback) {
        this.engineFactory = factory;
        this.status = new AtomicInteger(2);
        this.pendingBuffers = new ArrayList<>();
        this.statusSink = new StatusSink();
        this.config = liveConfig;
        if (liveConfig != null) {
            this.recordConfig = new RecordingEngine();
            // Video size, frame rate and bitrate come from the live config, passing 0 to the size
            // getters.
            this.recordConfig.videoBitrate = liveConfig.getVideoBitrate();
            this.recordConfig.frameRate = liveConfig.getVideoFps();
            this.recordConfig.height = liveConfig.getVideoHeight(0);
            this.recordConfig.width = liveConfig.getVideoWidth(0);
            PushBase pushBase = liveConfig.builder.mPushBase;
            // An unset value (-1) falls back to 1
            if (pushBase.LIZIZ == -1) {
                pushBase.LIZIZ = 1;
            }
            // enableAudio is true only when the normalised value is 3; configureVideoTrack uses it
            // to raise the profile level.
            this.recordConfig.enableAudio = pushBase.LIZIZ == 3;
            this.recordConfig.fileSizeLimit = pushBase.LIZIZ();
            // The fields are reused: gopSize holds the audio channel count, bitrate the audio
            // sample rate, and fileSizeLimit the value configureAudioTrack sends as
            // audio_bit_rate.
            this.recordConfig.gopSize = liveConfig.getAudioChannels();
            this.recordConfig.bitrate = liveConfig.getAudioSampleRate();
            this.intent = liveConfig.intent;
            this.context = liveConfig.stateHolder.context;
            this.accelerated = liveConfig.builder.mPushBase.LLJJ();
        } else {
            // Without a config every setting keeps RecordingEngine's defaults, and intent, context
            // and accelerated stay unset.
            this.recordConfig = new RecordingEngine();
        }
        this.callback = engineCallback;
    }

    @Override
    public RecordingEngine getConfig() {
        RecordingEngine cfg = this.recordConfig;
        // Returns a new object with these ten fields copied, so a caller that changes the result
        // leaves recordConfig untouched.
        RecordingEngine result = new RecordingEngine();
        result.enableAudio = cfg.enableAudio;
        result.width = cfg.width;
        result.height = cfg.height;
        result.frameRate = cfg.frameRate;
        result.enableFlash = cfg.enableFlash;
        result.videoBitrate = cfg.videoBitrate;
        result.enableStabilization = cfg.enableStabilization;
        result.gopSize = cfg.gopSize;
        result.bitrate = cfg.bitrate;
        result.fileSizeLimit = cfg.fileSizeLimit;
        return result;
    }

    /**
     * Does nothing once encodeStream exists; otherwise builds both encoder factories, the
     * transport and the stream in that order.
     */
    public void ensureEncodeStream() {
        if (this.encodeStream == null) {
            this.videoEncoderFactory = new DefaultVideoEncoderFactory();
            this.audioEncoderFactory = new DefaultAudioEncoderFactory();
            // A muxer that already implements Transport receives the encoded output directly;
            // otherwise a TransportAdapter wrapping this dispatcher is used.
            if (this.muxer instanceof Transport) {
                this.transport = (Transport) this.muxer;
            } else {
                this.transport = new TransportAdapter(this);
            }
            this.encodeStream =
                this.engineFactory.createMediaEncodeStream(this.videoEncoderFactory, this.audioEncoderFactory, this.transport);
            // Observer registration comes before stop, so this object is already the observer when
            // the new stream is stopped.
            this.encodeStream.registerObserver(this);
            this.encodeStream.stop();
        }
    }

    public void configureVideoTrack() {
        ensureEncodeStream();
        // An adapted capture source takes precedence; defaultVideoSource is used only while
        // adaptedOutput is null.
        VideoTrack vt = this.engineFactory.createVideoTrack(adaptedOutput == null ? defaultVideoSource : adaptedOutput);
        this.videoTrack = vt;
        if (this.params == null) this.params = this.encodeStream.getParameter();
        String videoType = accelerated ? "video/avc" : "video/bytevc0";
        this.params.setString("video_type", videoType);
        this.params.setBool("video_enable_accelera", accelerated);
        this.params.setInt("video_width", this.recordConfig.width);
        this.params.setInt("video_height", this.recordConfig.height);
        this.params.setLong("video_bitrate", this.recordConfig.videoBitrate);
        this.params.setInt("video_fps", this.recordConfig.frameRate);
        this.params.setBool("enableBFrame", false);
        this.params.setInt("configuration_type", 1);
        // Profile level is 3 when enableAudio is set and 1 otherwise, and accelerated overrides it
        // to 1; e.g. enableAudio true with accelerated false sends 3, while accelerated true sends
        // 1.
        if (this.recordConfig.enableAudio) {
            this.params.setInt("video_profileLevel", 3);
        } else {
            this.params.setInt("video_profileLevel", 1);
        }
        if (this.accelerated) {
            this.params.setInt("video_profileLevel", 1);
        }
        // Parameters are applied to the stream before the track is added.
        this.encodeStream.setParameter(this.params);
        this.encodeStream.addTrack(this.videoTrack);
    }

    public void configureAudioTrack() {
        // The audio-track setup runs only when enableStabilization is set; without it no audio
        // track is added, but an existing capturer is still resumed below.
        if (this.recordConfig.enableStabilization) {
            // Fails fast: status becomes 3 and the listener receives code -4, so listener must
            // already be set or this call throws NullPointerException.
            if (this.audioCapturer == null) {
                this.status.set(3);
                this.listener.onError(-4, new Exception("Not found shared audio capture."));
                return;
            }
            ensureEncodeStream();
            AudioTrack at = this.engineFactory.createAudioTrack(this.audioCapturer);
            this.audioTrack = at;
            if (this.params == null) this.params = this.encodeStream.getParameter();
            this.params.setString("audio_type", "audio/faac");
            this.params.setInt("audio_sample", this.recordConfig.bitrate);
            this.params.setInt("audio_channels", this.recordConfig.gopSize);
            this.params.setLong("audio_bit_rate", this.recordConfig.fileSizeLimit);
            this.encodeStream.setParameter(this.params);
            this.encodeStream.addTrack(this.audioTrack);
            // The mixer is enabled and the main track is marked as origin before any extra track
            // is added.
            this.encodeStream.getAudioMixer().setEnable(true);
            this.encodeStream.setOriginAudioTrack(this.audioTrack.id());
            this.encodeStream.setAudioMixerDescription(this.audioTrack.id(), new AudioMixer.AudioMixerDescription());
            for (MediaTrack extra : this.extraAudioTracks) {
                this.encodeStream.addTrack(extra);
                this.encodeStream.setAudioMixerDescription(extra.id(), new AudioMixer.AudioMixerDescription());
                AVLog.iod("RecorderManager", StringBuilderUtils.build(
                    StringBuilderUtils.newStringBuilder().append(" add audio track to encode stream ").append(extra.id())));
            }
        }
        if (this.audioCapturer != null) {
            this.audioCapturer.resume();
        }
        // Logs the shared bundle, which holds the video keys too if configureVideoTrack ran first.
        AVLog.iod("RecorderManager", StringBuilderUtils.build(
            StringBuilderUtils.newStringBuilder().append("encoderStream cfg:").append(this.params.toString())));
    }

    @Override
    public void stop() {
        if (this.audioDevice != null) {
            // The second argument is true only with a config whose live mode is not NORMAL_LIVE; a
            // null config passes false.
            boolean notNormalLive = (this.config != null
                && this.config.stateHolder.liveMode != app.ui.LiveMode2.NORMAL_LIVE);
            this.audioDevice.forceEnableAudioPushStream(false, notNormalLive);
        }
        SafeHandlerThread workThread = this.workThread;
        // The stop runnable is posted only when status is neither 4 nor 2 and a work thread
        // exists; otherwise only the audio device call above has an effect.
        boolean stopped = status.get() == 4;
        boolean idle = status.get() == 2;
        if (!stopped && !idle && workThread != null) {
            workThread.post(new ARunnableS105S0100000_20(this, 302));
        }
    }

    /**
     * Reads absolute indices from the buffer's position without moving it, skips a leading 4- or
     * 3-byte start code, then scans for the next start code and returns its offset relative to
     * position, or 0 if none begins before capacity minus 3. E.g. from position 0 over 00 00 00 01
     * 67 2A 00 00 00 01 68 in a long enough buffer, the scan starts at 4 and returns 6.
     */
    public static int findStartCodeOffset(ByteBuffer buffer) {
        int off = 0;
        int offset = buffer.position();
        if (buffer.get(off + offset) == 0
            && buffer.get(off + offset + 1) == 0
            && buffer.get(off + offset + 2) == 0
            && buffer.get(off + offset + 3) == 1) {
            off += 4;
        } else if (buffer.get(off + offset) == 0 && buffer.get(off + offset + 1) == 0
            && buffer.get(off + offset + 2) == 1) {
            off += 3;
        }
        int pattern = -1;
        // count always equals off, because both advance once per byte read.
        int count = off;
        while (count + offset < buffer.capacity() - 3) {
            pattern = pattern << 8 | buffer.get(off + offset);
            off++;
            count++;
            // pattern holds the last four bytes read; the full 00 00 00 01 match is checked first,
            // so a 4-byte code reports its first zero rather than the 3-byte code inside it.
            if (pattern == 1) {
                return count - 4;
            }
            if ((pattern & 0xFFFFFF) == 1) {
                return count - 3;
            }
        }
        return 0;
    }

    @Override
    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    /**
     * Narrows buffer.LIZ to position LIZJ and limit LIZLLL and slices it, so the offsets below are
     * relative to that window; the first start code after the leading one ends csd-0, and a second
     * search from there ends csd-1.
     */
    public void onCodecConfig(Transport.c buffer) {
        ByteBuffer byteBuffer = buffer.LIZ;
        ((java.nio.Buffer) byteBuffer).position(buffer.LIZJ);
        ((java.nio.Buffer) byteBuffer).limit(buffer.LIZLLL);
        ByteBuffer slice0 = byteBuffer.slice();
        MediaFormat format = MediaFormat.createVideoFormat("video/avc",
            recordConfig.width, recordConfig.height);
        ((java.nio.Buffer) slice0).position(0);
        ((java.nio.Buffer) slice0).position(0);
        int spsOffset = findStartCodeOffset(slice0);
        if (spsOffset > 0 && spsOffset < slice0.capacity()) {
            ((java.nio.Buffer) slice0).position(spsOffset);
            int ppsOffset = findStartCodeOffset(slice0);
            int spsBufferSize;
            // ppsOffset is relative to spsOffset, so the end is their sum; e.g. spsOffset 6 and
            // ppsOffset 8 give csd-1 as bytes 6 to 13. With no further start code, windows of 50
            // bytes or more give up and shorter ones use the whole limit.
            if (ppsOffset > 0) {
                spsBufferSize = spsOffset + ppsOffset;
            } else if (slice0.capacity() >= 50) {
                AVLog.w("RecorderManager", "Not found spspps");
                return;
            } else {
                spsBufferSize = slice0.limit();
            }
            // Once both slices are set in the format, the method ends by throwing
            // AndroidRuntimeException; the warning below runs only when no split is made.
            if (spsOffset >= 1 && spsBufferSize >= 1) {
                ((java.nio.Buffer) slice0).position(0);
                ((java.nio.Buffer) slice0).limit(spsOffset);
                ByteBuffer csd0 = slice0.slice();
                ((java.nio.Buffer) slice0).limit(spsBufferSize);
                ((java.nio.Buffer) slice0).position(spsOffset);
                ByteBuffer csd1 = slice0.slice();
                format.setByteBuffer("csd-0", csd0);
                format.setByteBuffer("csd-1", csd1);
                format.setInteger("color-format", 19);
                throw new AndroidRuntimeException("Should not be here.");
            }
        }
        AVLog.w("RecorderManager", "Not found spspps on recorder.");
    }

    public void sendFrame(Transport.c buffer) {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // Maps LJFF bit 0 to MediaCodec flag 2 (BUFFER_FLAG_CODEC_CONFIG) and bit 1 to flag 1
        // (BUFFER_FLAG_KEY_FRAME); e.g. LJFF 3 gives flags 3, and LJFF 2 gives 1.
        int bufferFlags = (buffer.LJFF & 1) != 0 ? 2 : 0;
        info.flags = bufferFlags;
        bufferFlags |= (buffer.LJFF & 2) != 0 ? 1 : 0;
        info.flags = bufferFlags;
        info.presentationTimeUs = buffer.LJ;
        info.offset = buffer.LIZJ;
        info.size = buffer.LIZLLL;
        // LIZIZ selects the video path, otherwise audio; a frame is written only when its track
        // index is non-negative and muxer is set, and the matching sent counter is bumped.
        if (buffer.LIZIZ && this.videoTrackIndex >= 0 && this.muxer != null) {
            this.videoFramesSent++;
            MediaRecorder.writeSampleData(this.videoTrackIndex, info, buffer.LIZ);
            return;
        }
        if (!buffer.LIZIZ && this.audioTrackIndex >= 0 && this.muxer != null) {
            this.audioFramesSent++;
            MediaRecorder.writeSampleData(this.audioTrackIndex, info, buffer.LIZ);
            return;
        }
        AVLog.w("RecorderManager", StringBuilderUtils.build(
            StringBuilderUtils.newStringBuilder()
                .append("Maybe we are receiver a ")
                .append(buffer.LIZIZ ? "video" : "audio")
                .append("frame and size ")
                .append(buffer.LIZLLL)
                .append(", but the recorder no config it or have a internal error (statue:")
                .append(this.status)
                .append(",v/a:")
                .append(this.recordConfig.enableFlash ? "y" : "n")
                .append("/")
                .append(this.recordConfig.enableStabilization ? "y" : "n")
                .append(",idx v/a:")
                .append(this.videoTrackIndex)
                .append("/")
                .append(this.audioTrackIndex)));
        // A frame that could not be written has its data reference cleared after the warning.
        buffer.LIZ = null;
    }

    @Override
    public void onError(int errorCode, Exception exception) {
        // Code -201 is ignored entirely: status stays unchanged and nothing is posted.
        if (errorCode == -201) return;
        // Status is set on the caller's thread before posting, so it changes even when no work
        // thread exists.
        this.status.set(3);
        SafeHandlerThread thread = this.workThread;
        if (thread != null) {
            thread.post(new ARunnableS25S0201000_20(errorCode, exception, this, 11));
        }
    }

    /**
     * Of the listener callbacks, only onError and onMediaEncodeStreamEvent post work; these three
     * do nothing.
     */
    @Override public void onPrepared() {
    }
    @Override public void onStatusChanged(int id, int event, int param, String str) {
    }
    @Override public void onFinished() {
    }
    @Override public void onMediaEncodeStreamEvent(int who, int status, long ts, String data) {
        SafeHandlerThread thread = this.workThread;
        // Only the who value is forwarded; status, timestamp and data are dropped.
        if (thread != null) {
            thread.post(new ARunnableS30S0101000_20(who, this, 23));
        }
    }

    @Override
    public void start(String key, RecorderCallback listener, RecordingEngine config, int audioSource) {
        // Calls are ignored while status is 4 or 1; other states, including 3 after an error,
        // proceed.
        if (this.status.get() == 4 || this.status.get() == 1) return;
        SafeHandlerThread thread = this.workThread;
        // The work thread is created and started once, then reused by later starts, stop and error
        // handling.
        if (thread == null) {
            thread = HandlerThreadFactory.create(0, "RecorderThread");
            this.workThread = thread;
            thread.start();
        }
        if (this.audioDevice != null) {
            // Audio push is enabled on the caller's thread, with both arguments true, before the
            // start runnable is posted.
            this.audioDevice.forceEnableAudioPushStream(true, true);
        }
        // All start arguments travel to the work thread in one runnable; nothing here stores key,
        // listener or config directly.
        thread.post(new ARunnableS5S1301000_20(this, listener, audioSource, config, key, 3));
    }
}
