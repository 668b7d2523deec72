/*
 * Implements a live pusher that validates externally supplied video and audio frames, wraps them
 * into the encoder's frame types and hands them to the media stream, while also applying property
 * changes, SEI messages and scene switches. The constructor builds two handler threads and one
 * shared ConnectionContext, and every helper (stats reporter, media stream wrapper, YUV converter
 * holder, performance monitor) is created around that context. Start, stop and encoder
 * reconfiguration are posted to the work thread's handler; frame pushes run on the caller's thread
 * and only reach the encoder while the engine status is STARTED. Calls on the optional adaptive
 * controller are wrapped in a lock on connectionContext when the fixAbrNpe switch is on, and
 * release() reverses the constructor: it stops that controller, tears down the stream, drains both
 * threads and, unless the global recycler is enabled, disposes GLThreadManager.
 */
package app.ui

import android.graphics.Matrix
import android.os.Build
import android.util.Log
import com.ss.lyrax.video.LyraxPreProcessVideoNodeStats
import com.ss.pusher.core.buffer.VideoFrame
import com.ss.pusher.core.engine.AdaptiveController
import com.ss.pusher.core.opengl.GLThreadManager
import com.ss.pusher.core.params.PushStreamData
import com.ss.pusher.core.utils.AVLog
import com.ss.pusher.core.utils.SafeHandlerThread
import com.ss.pusher.core.utils.TimeUtils
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AwS616S0100000_20

/**
 * Also acts as the ConnectCallback, so onConnect receives the connect result and pushes the
 * negotiated fps, size and bitrates into the stream's settings.
 */
class LivePusherImpl(session: PusherSession) : LivePusherBase(session),
    ConnectCallback {
    val logTag = "VeLivePusherImp"


    /**
     * Optional; every use is null-checked, and release() sets it to null only on the branch where
     * the fixAbrNpe switch is on.
     */
    var adaptiveController: AdaptiveController? = null

    /**
     * Read once at construction; when true, every access to adaptiveController in this class is
     * done while holding the connectionContext monitor.
     */
    val fixAbrNpe =
        session.liveSdkSetting.switchParams.fixAbrNpe

    /**
     * Its handler becomes connectionContext.handler, the queue for start, SEI, metadata and
     * encoder reconfigure work.
     */
    val workThread: SafeHandlerThread

    val miscThread: SafeHandlerThread

    val connectionContext: ConnectionContext

    val statsReporter: LiveLogReporter

    val mediaStream: LiveMediaStreamWrapper

    val pusherReleaser: YuvConverterHolder

    val performanceMonitor: PerformanceMonitor3

    /**
     * True while the engine is STARTING or STARTED; setProperty uses it to refuse size, bitrate,
     * fps and URL changes once streaming has begun.
     */
    val isEngineActive: Boolean
        get() = mediaStream.engineStatus == EngineStatus.STARTED ||
                mediaStream.engineStatus == EngineStatus.STARTING

    init {
        AVLog.disableLogFile(true)
        AVLog.ioi(logTag, "SDK: 7.16.0.70600/release")
        AVLog.ioi(logTag, "Android OS: ${Build.VERSION.SDK_INT}(${Build.VERSION.RELEASE})")
        AVLog.ioi(logTag, "DevicesName: ${Build.MODEL}")
        AVLog.ioi(logTag, "create VeLivePusher $this")

        // Applies pushBase settings before any thread or stream exists, so every object built
        // below sees the same instance count and GL manager mode.
        config.liveSdkSetting.pushBase.let {
            Counter2.instanceCount = it.yuvConverterUseBufferCnt

            it.enableGlobalGLSharedContextRecycler.let { auto ->
                AVLog.iow(
                    logTag,
                    "GLThreadManager using auto recycler $auto"
                )
                // Only when the global shared-context recycler is off is GLThreadManager.LIZ()
                // called here; release() makes the matching GLThreadManager.LIZJ() call under the
                // same condition.
                if (!auto) {
                    GLThreadManager.LIZ()
                }
            }
        }

        workThread = SafeHandlerThread("VeLiveWorkThread")
        miscThread = SafeHandlerThread("VeLiveMiscThread")

        // Both threads must be started before their handlers are read below, since
        // ConnectionContext takes those handlers at construction.
        workThread.run {
            start()
        }
        miscThread.run {
            // The misc thread runs at minimum priority so its work yields to the work thread and
            // the caller's threads.
            priority = Thread.MIN_PRIORITY
            start()
        }

        val handler = workThread.handler as SafeHandlerThread.SafeHandler?
        val miscHandler = miscThread.handler as SafeHandlerThread.SafeHandler?

        connectionContext = ConnectionContext(
            handler,
            miscHandler,
            session
        ).also {
            // Setting the owner links the shared context back to this pusher before the reporter,
            // stream and monitor are built on it.
            it.owner = this
        }

        statsReporter = LiveLogReporter(
            session,
            connectionContext
        ).also { reporter ->
            session.eventListener?.let {
                reporter.setUploadConfig(it, session.liveSdkSetting.pushBase.uploadLogInterval)
            }
        }

        mediaStream = LiveMediaStreamWrapper(
            session,
            connectionContext
        )

        pusherReleaser = YuvConverterHolder(connectionContext)

        // Reporting is switched on only after the stream and releaser exist, and release()
        // switches it off first thing after super.release().
        statsReporter.enabled = true

        performanceMonitor = PerformanceMonitor3(connectionContext)

        val strategyConfiguration = session.liveSdkSetting.strategyConfiguration
        val sessionId = session.sessionId
        val strategyInitializer = AwS616S0100000_20(this, 1)
        // The strategy setup runs only when the session carries both a strategy configuration and
        // a session id; otherwise it is skipped.
        if (strategyConfiguration != null && sessionId != null) {
            strategyInitializer.invoke(strategyConfiguration, sessionId)
        }
    }

    override val sessionVersion: SessionType3
        get() = SessionType3.LiveStreamSession_V1

    /**
     * Every path returns 0, whether the frame was encoded, rejected by validation or dropped
     * because the engine was not STARTED.
     */
    override fun doPushExternalVideoFrame(input: VideoFrame2): Int {
        if (mediaStream.mediaEncodeStream != null && mediaStream.engineStatus === EngineStatus.STARTED) {
            val videoAdapter = mediaStream.videoAdapter
            // Without a video adapter every frame goes on; with one, its LIZ check on the
            // timestamp in nanoseconds (timestampUs * 1000) decides whether this frame is kept.
            if (videoAdapter == null || videoAdapter.LIZ(input.timestampUs * 1000L)) {
                val connectContext = mediaStream.connectionContext
                // Microseconds become milliseconds here, e.g. 33366 us gives 33 ms; the later
                // VideoFrame takes 33 * 1000000 ns, so the sub-millisecond part is dropped.
                var timestamp = input.timestampUs / 1000L
                val srcDataSize = input.srcDataSize
                val srcTimestamp = input.srcTimestamp
                // A frame whose reference count has already reached zero is ignored without
                // touching its data.
                if (input.refCount.get() > 0) {
                    val dataType = input.dataType
                    var clean = true
                    // Texture frames need an OES or 2D pixel format and a positive texture id; no
                    // size check is done on them.
                    if (dataType == FrameDataType.Texture) {
                        val pixelFormat = input.pixelFormat
                        if (pixelFormat !== PixelFormat2.TextureOes && pixelFormat !== PixelFormat2.Texture2D) {
                            clean = false
                        } else if (input.textureId <= 0) {
                            clean = false
                        }
                    } else if (dataType != FrameDataType.ByteBuffer &&
                        dataType != FrameDataType.ByteArray
                    ) {
                        clean = false
                    } else {
                        // Expected I420 size for the buffer checks below, e.g. 640x480 gives
                        // 640*480*3/2 = 460800 bytes.
                        val yuvSize = input.width * input.height * 3 / 2
                        // Only I420 is accepted for memory frames; NV12 and NV21 are turned away
                        // here, before the generic non-I420 check.
                        if ((input.pixelFormat === PixelFormat2.NV12 || input.pixelFormat === PixelFormat2.NV21)) {
                            clean = false
                        } else if (input.pixelFormat !== PixelFormat2.I420) {
                            clean = false
                        } else {
                            // RawVideoBuffer input skips the remaining() check because its planes
                            // are read through getYPlane/getUPlane/getVPlane rather than from
                            // input.buffer.
                            if (dataType == FrameDataType.ByteBuffer &&
                                input !is RawVideoBuffer
                            ) {
                                val buffer = input.buffer
                                if (buffer == null || buffer.remaining() < yuvSize) {
                                    clean = false
                                }
                            }
                            if (clean && input.dataType == FrameDataType.ByteArray) {
                                val data = input.bytes
                                if (data == null || data.size < yuvSize) {
                                    clean = false
                                }
                            }
                        }
                    }

                    // Zero or negative width, height or timestampUs rejects any frame type,
                    // including textures that passed the format checks.
                    if (clean && (input.width <= 0 || input.height <= 0 || input.timestampUs <= 0)) {
                        clean = false
                    }
                    if (clean) {
                        val bufferType = input.dataType
                        // Chroma planes use rounded-up half sizes; for 640x480 that is Y=307200, U
                        // and V 76800 each, so U starts at 307200, V at 384000 and all planes end
                        // at 460800.
                        val yuvHalfWidth = (input.width + 1) / 2
                        val yuvHalfHeight = (input.height + 1) / 2
                        val yuvSize2 = input.width * input.height
                        val uvSize = yuvHalfWidth * yuvHalfHeight
                        val postOffset = yuvSize2 + uvSize
                        val yuvSize3 = uvSize + postOffset

                        // Reached when timestampUs is between 1 and 999, because integer division
                        // above turns it into 0; the value from TimeUtils.LIZ() is used instead.
                        if (timestamp == 0L) {
                            timestamp = TimeUtils.LIZ()
                        }
                        // Shared by the wrapping paths so that releasing the wrapped buffer
                        // releases the input; it pairs with input.retain() on those paths.
                        val releaseCallback = Runnable { input.release() }
                        var output: VideoFrame
                        if (bufferType === FrameDataType.Texture) {
                            val pixelFormat = input.pixelFormat
                            val textureTarget: TextureTarget?
                            if (bufferType === FrameDataType.Texture) {
                                if (pixelFormat === PixelFormat2.TextureOes) {
                                    textureTarget = TextureTarget.OES
                                } else if (pixelFormat === PixelFormat2.Texture2D) {
                                    textureTarget = TextureTarget.RGB
                                } else {
                                    textureTarget = null
                                }
                            } else {
                                textureTarget = null
                            }
                            // Rotation is folded into a copy of the texture matrix as a turn about
                            // the texture centre (translate to 0.5, rotate, translate back), so
                            // the caller's matrix is not modified.
                            val matrix = Matrix(input.textureMatrix)
                            if (input.rotation !== Rotation.Rotation0) {
                                matrix.preTranslate(0.5f, 0.5f)
                                matrix.preRotate(input.rotation.degree.toFloat())
                                val flipH = 1.0f
                                matrix.preScale(flipH, 1.0f)
                                matrix.preTranslate(-0.5f, -0.5f)
                            }

                            val outWidth: Int
                            val outHeight: Int
                            // For 90 or 270 degrees the output width and height are swapped to
                            // match the rotated matrix, e.g. 720x1280 input becomes a 1280x720
                            // buffer.
                            if (input.rotation === Rotation.Rotation90 ||
                                input.rotation === Rotation.Rotation270
                            ) {
                                outWidth = input.height
                                outHeight = input.width
                            } else {
                                outWidth = input.width
                                outHeight = input.height
                            }

                            // The converter comes from a weak reference on the context, so it may
                            // be null here and is passed as such.
                            val yuvConverterHolder = connectContext?.let {
                                it.yuvConverterRef?.get()
                            }

                            val texBuffer = TextureFrameBuffer(
                                outWidth, outHeight, textureTarget, input.textureId, matrix,
                                yuvConverterHolder, null, releaseCallback
                            )
                            texBuffer.srcDuration = input.srcDuration
                            texBuffer.timestampMs = timestamp
                            texBuffer.srcDataSize = srcDataSize
                            texBuffer.srcTimestamp = srcTimestamp
                            // Retained because the texture buffer keeps using the input until
                            // releaseCallback runs; the frame is then built with rotation 0 since
                            // the matrix already applies it.
                            input.retain()
                            output = VideoFrame(texBuffer, 0, timestamp * 1000000L)
                        } else if (bufferType === FrameDataType.ByteBuffer) {
                            val yuvBuffer: YuvFrameBuffer
                            if (input is RawVideoBuffer) {
                                val rawBuffer = input as RawVideoBuffer
                                val yPlane = rawBuffer.getYPlane()
                                val uPlane = rawBuffer.getUPlane()
                                val vPlane = rawBuffer.getVPlane()
                                // The planes are wrapped, not copied, so the input is retained
                                // until releaseCallback releases it; Y stride is the width and
                                // both chroma strides are the rounded-up half width.
                                input.retain()

                                val strideY = input.width
                                yuvBuffer = YuvFrameBuffer.wrap(
                                    yPlane,
                                    uPlane,
                                    vPlane,
                                    strideY,
                                    input.height,
                                    strideY,
                                    yuvHalfWidth,
                                    timestamp,
                                    yuvHalfWidth,
                                    releaseCallback
                                )
                            } else {
                                // Slices Y, U and V out of one contiguous I420 buffer by moving
                                // position and limit; the caller's buffer is left with position at
                                // the V plane start and limit at its end.
                                val byteBuffer = input.buffer
                                byteBuffer!!.position(0)
                                byteBuffer.limit(yuvSize2)
                                val yBuffer = byteBuffer.slice()
                                byteBuffer.position(yuvSize2)
                                byteBuffer.limit(postOffset)
                                val uBuffer = byteBuffer.slice()
                                byteBuffer.position(postOffset)
                                byteBuffer.limit(yuvSize3)
                                val vBuffer = byteBuffer.slice()

                                // Direct buffers are wrapped in place with a retain; heap buffers
                                // are copied into a newly allocated frame buffer, which gets no
                                // release callback and no retain on the input.
                                if (byteBuffer.isDirect) {
                                    input.retain()

                                    val strideY = input.width
                                    yuvBuffer = YuvFrameBuffer.wrap(
                                        yBuffer,
                                        uBuffer,
                                        vBuffer,
                                        strideY,
                                        input.height,
                                        strideY,
                                        yuvHalfWidth,
                                        timestamp,
                                        yuvHalfWidth,
                                        releaseCallback
                                    )
                                } else {

                                    yuvBuffer =
                                        YuvFrameBuffer.allocate(
                                            input.width, input.height, null
                                        )

                                    yuvBuffer.dataY!!.put(yBuffer)

                                    yuvBuffer.dataU!!.put(uBuffer)
                                    yuvBuffer.dataV!!.put(vBuffer)

                                    // Only the copied heap-buffer frame gets its timestamp set
                                    // here; the wrap paths pass it to wrap().
                                    yuvBuffer.timestampMs = timestamp
                                }
                            }
                            yuvBuffer.srcDataSize = srcDataSize
                            yuvBuffer.srcTimestamp = srcTimestamp
                            // Memory frames keep the input's rotation as frame metadata instead of
                            // rotating pixels, unlike the texture path.
                            output = VideoFrame(
                                yuvBuffer, input.rotation.degree, timestamp * 1000000L
                            )
                        } else if (bufferType === FrameDataType.ByteArray) {
                            // Byte arrays are always copied plane by plane into a new buffer that
                            // carries the input's own releaseCallback; the input is not retained.
                            val byteBuffer = YuvFrameBuffer.allocate(
                                input.width, input.height, input.releaseCallback
                            )
                            // Copy ranges come from the offsets above, e.g. for 640x480: Y bytes
                            // 0..307199, U 307200..383999, V 384000..460799.
                            byteBuffer.dataY!!.put(
                                input.bytes,
                                0, yuvSize2
                            )
                            byteBuffer.dataU!!.put(
                                input.bytes,
                                yuvSize2, postOffset - yuvSize2
                            )
                            byteBuffer.dataV!!.put(
                                input.bytes,
                                postOffset, yuvSize3 - postOffset
                            )
                            byteBuffer.timestampMs = timestamp
                            byteBuffer.srcDataSize = srcDataSize
                            byteBuffer.srcTimestamp = srcTimestamp
                            output = VideoFrame(
                                byteBuffer, input.rotation.degree, timestamp * 1000000L
                            )
                        } else {
                            // Unreachable for validated input, since the checks above only pass
                            // Texture, ByteBuffer and ByteArray.
                            return 0
                        }
                        // The encode stream is read again because it may have changed since the
                        // check at the top of this method.
                        val stream = mediaStream.mediaEncodeStream
                        if (stream != null) {
                            if (videoAdapter != null) {
                                val frameWidth = output.getRotatedWidth()
                                val frameHeight = output.getRotatedHeight()
                                val dstSize = videoAdapter.LIZ
                                val dw = dstSize.width
                                val dh = dstSize.height

                                // Scaling happens only when the rotated size differs from the
                                // adapter's target; matching frames go straight to the encoder.
                                if (frameWidth != dw || frameHeight != dh) {
                                    // Center-crop to the adapter's aspect ratio, then scale to its output size.
                                    val cropOffset = IntArray(2)
                                    val cropSize = IntArray(2)
                                    val scaleSize = IntArray(2)

                                    val sw = output.getBuffer().getWidth()
                                    val sh = output.getBuffer().getHeight()
                                    val targetSize = videoAdapter.LIZ
                                    // The buffer is stored unrotated, so for 90 or 270 degrees the
                                    // target width and height are swapped before comparing aspect
                                    // ratios.
                                    val swapped = output.getRotation() % 180 != 0
                                    val scaledDw = if (swapped) targetSize.height else targetSize.width
                                    val scaledDh = if (swapped) targetSize.width else targetSize.height

                                    // If any size is below 1, the three arrays stay all zero and
                                    // cropAndScale is called with zeros.
                                    if (sw >= 1 && sh >= 1 && scaledDh >= 1 && scaledDw >= 1) {
                                        val swF = sw.toFloat()
                                        val shF = sh.toFloat()
                                        val dstRatio = scaledDw.toFloat() / scaledDh

                                        scaleSize[0] = scaledDw
                                        scaleSize[1] = scaledDh

                                        // Wider source: full height kept, width cut to match, e.g.
                                        // 1280x720 into 640x640 gives ratio 1.0, crop 720x720 at
                                        // offset (280, 0), then scale to 640x640.
                                        if (swF / shF > dstRatio) {
                                            cropSize[0] = (dstRatio * shF).toInt()
                                            cropSize[1] = sh
                                            cropOffset[0] = (sw - cropSize[0]) / 2
                                            cropOffset[1] = 0
                                        } else {
                                            cropSize[0] = sw
                                            cropSize[1] = (swF / dstRatio).toInt()
                                            cropOffset[0] = 0
                                            cropOffset[1] = (sh - cropSize[1]) / 2
                                        }
                                    }

                                    val buffer = output.getBuffer()

                                    val scaledBuffer = buffer.cropAndScale(
                                        cropOffset[0],
                                        cropOffset[1],
                                        cropSize[0],
                                        cropSize[1],
                                        scaleSize[0],
                                        scaleSize[1]
                                    )
                                    val scaledFrame = VideoFrame(
                                        scaledBuffer, output.getRotation(), output.getTimestampNs()
                                    )
                                    // The unscaled frame is released once the scaled frame exists,
                                    // and output now refers to the scaled one, so the release
                                    // after encoding targets the right frame.
                                    output.release()
                                    output = scaledFrame
                                }
                            }
                            // The encoder gets rotated size, rotation and a timestamp in
                            // microseconds (nanoseconds divided by 1000).
                            stream.LJ(
                                output.getBuffer(),
                                output.getRotatedWidth(),
                                output.getRotatedHeight(),
                                output.getRotation(),
                                output.getTimestampNs() / 1000L
                            )
                        }
                        // Released even when the encode stream had gone null, so this method's own
                        // reference is always dropped.
                        output.release()
                    }
                }
            }

        }

        return 0
    }

    override fun doPushExternalAudioFrame(audioBuffer: AudioFrame2): Int {
        mediaStream.let { stream ->
            if (stream.mediaEncodeStream != null &&
                stream.engineStatus == EngineStatus.STARTED
            ) {
                // Sample count assumes 16-bit PCM: remaining bytes / (channels * 2), e.g. 3840
                // bytes of stereo gives 960 samples per channel; the timestamp is passed in
                // milliseconds.
                stream.mediaEncodeStream?.let { mediaStream ->
                    audioBuffer.let { externalAudioFrame ->
                        mediaStream.LIZLLL(
                            externalAudioFrame.buffer,
                            externalAudioFrame.buffer.remaining() /
                                    (externalAudioFrame.format.getChannel() * 16 / 8),
                            externalAudioFrame.sampleRate.getSampleRate(),
                            externalAudioFrame.format.getChannel(),
                            externalAudioFrame.timestampUs / 1000
                        )
                    }
                }
            }
        }
        return 0
    }

    /**
     * Returns -1 without changing anything.
     */
    override fun enableCalculateAudioLoudness(enable: Boolean): Int {
        return -1
    }

    override fun setVideoStrategyRunner(strategyRunner: Any?) {
        AVLog.ioi(logTag, "VeLivePusherImp don't support setVideoStrategyRunner")
    }

    /**
     * A null observer restores the monitor's defaultCallback rather than leaving the callback
     * empty.
     */
    override fun setObserver(observer: PusherCallback?) {
        performanceMonitor.let { monitor ->
            monitor.callback =
                observer ?: monitor.defaultCallback
        }
    }

    override fun setProperty(property: Validatable): Int {
        // Invalid properties return -100 before any type is examined; the types below return 0 or
        // -1.
        if (!property.isValid) {
            return -100
        }
        // The shift time is applied on the SEI manager's handler thread, and only when pushBase
        // enables the current-shift diff time; enableNTPTiming is set true in either case.
        if (property is SeiShiftEvent) {
            mediaStream.let { mediaStream ->
                property.shiftTime.let { shiftTime ->
                    val seiManager = mediaStream.rtmpSession.seiManager
                    if (seiManager.pushBase.enableSeiCurrentShiftDiffTime) {
                        ViewUtils5.postRunnable(seiManager.connectionContext.handler) {
                            seiManager.enableSeiCurrentShiftTimestamp(shiftTime)
                        }
                    }
                }
            }
            enableNTPTiming = true
        } else if (property is ValidatedKeyValue) {
            // Besides handleUserMetadata, the pair is stored in the SEI metadata map keyed by
            // kv.key, so a repeated key overwrites the earlier entry, and it is applied to the
            // transport on the handler thread.
            handleUserMetadata(property)
            mediaStream.let { mediaStream ->
                property.let { kv ->
                    if (kv.isValid) {
                        val rtmpSession = mediaStream.rtmpSession
                        val seiManager = rtmpSession.seiManager
                        val transport = rtmpSession.transport
                        seiManager.metadataMap.put(kv.key, kv)
                        ViewUtils5.postRunnable(seiManager.connectionContext.handler) {
                            kv.applyTo(transport)
                        }
                        return 0
                    }
                }
            }
        } else if (property is BundleValidatable) {
            // The bundle is released right after the encoder controller reads it, so callers must
            // not use it afterwards.
            mediaStream.encoderController.updateParams(property.bundle)
            property.bundle.release()
            return 0
        } else if (property is Dimensions5) {
            // Output size can't change while the engine is STARTING or STARTED; -1 is returned and
            // pushBase is left as it was.
            if (isEngineActive) {
                return -1
            }
            val pushBase = config.liveSdkSetting.pushBase
            pushBase.width = property.width
            pushBase.height = property.height
            AVLog.logKibana(
                Log.INFO, logTag,
                "setOutputImageSize: (${property.width}x${property.height})", null
            )
            // When a probe gear exists for the new size and current fps, its default, min and max
            // bitrates replace pushBase's and the max bitrate also goes to the performance
            // settings.
            ProbeGearFinder.findProbeGear(
                config.liveSdkSetting, property.width, property.height, pushBase.fps
            )?.let { result ->
                pushBase.defaultBitrate = result.defaultBitrate
                pushBase.minBitrate = result.minBitrate
                pushBase.maxBitrate = result.maxBitrate
                updatePerformanceMaxVideoBitrate(result.maxBitrate)
            }
            if (fixAbrNpe) {
                synchronized(connectionContext) {
                    adaptiveController?.let {
                        it.LJIIIIZZ(property.width, property
                            .height)
                    }
                }
            } else {
                adaptiveController?.let {
                    it.LJIIIIZZ(property.width, property
                        .height)
                }
            }
        } else if (property is AlwaysValid) {
            // Any AlwaysValid property resets alignment to 0.
            config.liveSdkSetting.pushBase.alignment = 0
        } else if (property is VideoFrameRate) {
            // Unlike the size, bitrate and URL cases, an fps change during streaming returns 0
            // while leaving fps unchanged.
            if (isEngineActive) {
                return 0
            }
            config.liveSdkSetting.pushBase.fps = property.fps
            AVLog.logKibana(
                Log.INFO, logTag, "set $property", null
            )
        } else if (property is BitrateParam) {
            if (isEngineActive) {
                return -1
            }
            val pushBase = config.liveSdkSetting.pushBase

            pushBase.minBitrate = property.minBitrate
            pushBase.maxBitrate = property.maxBitrate
            pushBase.defaultBitrate = property.defaultBitrate

            AVLog.logKibana(
                Log.INFO, logTag, "set $property", null
            )
        } else if (property is StreamUrlProperty) {
            if (isEngineActive) {
                return -1
            }
            // The URL is parsed into PushStreamData and replaces config.pushStreamData, only while
            // the engine is not STARTING or STARTED.
            val data = PushStreamData.LIZIZ
                .parsePushStreamData(property.url)
            AVLog.iod(
                logTag, "set property: $property"
            )
            config.pushStreamData = data
        }
        return 0
    }

    override fun sendSeiMessage(
        type: String,
        seiBuffer: Any?,
        size: Int,
        isSei: Boolean,
        immediately: Boolean
    ): Int {
        // With pushBase's SEI switch on, this goes through the six-argument overload with payload
        // type 0; with it off, straight to the SEI manager with payload type 0, so both reach the
        // same call.
        return if (config.liveSdkSetting.pushBase.enableFixSeiIssue) {
            sendSeiMessage(type, seiBuffer, size, isSei, immediately, 0)
        } else {
            mediaStream.rtmpSession.seiManager.sendSeiMessage(
                type,
                seiBuffer,
                size,
                isSei,
                immediately,
                0
            )
        }
    }

    override fun sendSeiMessage(
        type: String,
        seiBuffer: Any?,
        size: Int,
        isSei: Boolean,
        immediately: Boolean,
        payloadType: Int
    ): Int {
        // With pushBase's SEI switch off, the message is not sent and 0 is returned.
        return if (config.liveSdkSetting.pushBase.enableFixSeiIssue) {
            mediaStream.rtmpSession.seiManager.sendSeiMessage(
                type,
                seiBuffer,
                size,
                isSei,
                immediately,
                payloadType
            )
        } else {
            0
        }
    }

    override fun isPushing(): Boolean {
        // Only STARTED counts as pushing; STARTING does not, unlike isEngineActive.
        if (mediaStream.engineStatus === EngineStatus.STARTED) {
            return true
        }
        return false
    }

    override fun release() {
        // Teardown order: stats off, adaptive controller stopped, streaming aborted, releaser
        // flagged, stream destroyed, then the threads drained, so queued handler work still finds
        // the stream objects.
        super.release()
        statsReporter.enabled = false
        if (fixAbrNpe) {
            // Under the lock the controller is stopped, then both the field and the context's weak
            // reference are cleared, so later locked calls find nothing to call.
            synchronized(connectionContext) {
                adaptiveController?.let { it.LJII() }
                adaptiveController = null
                connectionContext.adaptiveRef = WeakReference(null)
            }
        } else {
            adaptiveController?.let { it.LJII() }
        }
        mediaStream.abortStreaming()
        // Marks the YUV converter holder released before the stream is destroyed.
        pusherReleaser.released.set(true)
        mediaStream.destroy()

        // Each thread is drained and released separately; the work thread goes first.
        releaseThread(workThread, workThread.handler as SafeHandlerThread.SafeHandler?)

        releaseThread(miscThread, miscThread.handler as SafeHandlerThread.SafeHandler?)

        // Clearing observers resets the monitor to its default callback and passes the statistics
        // observer with interval 0 to the reporter.
        setObserver(null)
        setStatisticsObserver(null, 0)
        // With the global recycler enabled, GLThreadManager is left alone, matching the
        // constructor, which only calls GLThreadManager.LIZ() when it is disabled.
        if (config.liveSdkSetting.pushBase.enableGlobalGLSharedContextRecycler) return
        AVLog.iow(
            logTag, "GLThreadManager dispose. " +
                    "The singleton shall be destroyed if this is the last VeLivePusher instance."
        )
        GLThreadManager.LIZJ()
        AVLog.iow(logTag, "GLThreadManager dispose done")
    }

    // Waits up to 500 ms for the thread's handler to drain; dumps thread stacks on timeout.
    @Synchronized
    fun releaseThread(
        thread: SafeHandlerThread?,
        handler: SafeHandlerThread.SafeHandler?
    ) {
        // The lock is held while posting, so the posted runnable can't notify before wait()
        // starts; it blocks until wait() releases the monitor.
        val lock = Object()
        // Starts true and is set false only by the runnable, so it still reads true after wait()
        // when the handler did not run the runnable within 500 ms.
        val timeout = booleanArrayOf(true)
        synchronized(lock) {
            ViewUtils5.postRunnable(
                handler
            ) {
                synchronized(lock) {
                    lock.notifyAll()
                    timeout[0] = false
                }
            }
            val threads = arrayOf<Thread>(
                workThread, miscThread
            )
            try {
                lock.wait(500)
                if (timeout[0]) {
                    ThreadDumper.dumpStack(thread, logTag)

                    // On timeout the target thread's stack is dumped first, then every other
                    // thread in the pair.
                    for (t in threads) {
                        if (t !== thread) {
                            ThreadDumper.dumpStack(t, logTag)
                        }
                    }
                }
            } catch (ignore: InterruptedException) {
            }
        }
        // The thread is released whether or not the handler drained in time.
        thread?.release()
    }

    override fun resetLiveVideoPerformanceConfig(): PushResultCode {
        // Always returns Success without changing any setting.
        return PushResultCode.Success
    }

    override fun doSwitchScene(scene: PushScene, timestamp: Long) {
        when (scene) {
            // Starts only if not already started, recording the timestamp and the switching flag
            // before calling doStartPush with the session-tagged URLs.
            PushScene.VeLivePushSceneLive -> {
                if (pushStarted) return
                pushStarted = true
                switchingToLive = true
                pushState.timestamp = timestamp
                doStartPush(pushUrlsWithSessionId, true)
            }
            PushScene.VeLivePushSceneLinkMic -> {
                // Stops only if started; scenes other than Live and LinkMic are ignored.
                if (!pushStarted) return
                pushStarted = false
                switchingToLinkMic = true
                doStopPush()
            }
            else -> {

            }
        }
    }

    override fun doStartPush(urls: Array<String?>, clean: Boolean) {
        val streamContext = mediaStream
        val urlList = ArrayList<String?>(urls.size)
        for (raw in urls) {
            // A null URL becomes an empty string; URLs without exactly one "?" are kept unchanged.
            var url: String = raw.orEmpty()
            val split = url.split("?")
            if (split.size != 2) {
                urlList.add(url)
                continue
            }
            url = split[0]
            var addedQuery = false
            val pairs = split[1].split("&")
            for (pair in pairs) {
                val kv = pair.split("=")
                if (kv.size != 2 ||
                    config.liveSdkSetting.anchorNetUrlQueryItems.contains(kv[0])) {
                    continue
                }
                val prefix = if (!addedQuery) {
                    "$url?"
                } else {
                    "$url&"
                }
                url = prefix + "${kv[0]}=${kv[1]}"
                addedQuery = true
            }
            urlList.add(url)
        }
        val urlsCopy = urlList.toTypedArray()

        val state = streamContext.engineStatus
        val isAllowedState = state != EngineStatus.ENDED &&
                state != EngineStatus.STARTING &&
                state != EngineStatus.STARTED
        // Start is posted to the handler only from states other than ENDED, STARTING and STARTED;
        // otherwise an error is logged and nothing is queued.
        if (isAllowedState) {
            ViewUtils5.postRunnable(streamContext.connectionContext.handler) {
                streamContext.internalStartStreaming(urlsCopy)
            }
        } else {
            AVLog.ioe(
                "VeLiveMediaStreamWrapper",
                "Try to start live stream while ${streamContext.engineStatus}"
            )
        }
        // The adaptive controller's LJIIJ() runs whether or not start was queued above.
        if (fixAbrNpe) {
            synchronized(connectionContext) {
                adaptiveController?.let { it.LJIIJ() }
            }
        } else {
            adaptiveController?.let { it.LJIIJ() }
        }
    }

    /**
     * The adaptive controller is stopped first, then streaming is aborted.
     */
    override fun doStopPush() {
        if (fixAbrNpe) {
            synchronized(connectionContext) {
                adaptiveController?.let {
                    AVLog.iod(
                        "AdaptiveController",
                        "stop: $it"
                    )
                    it.LJIIJJI()
                }
            }
        } else {
            adaptiveController?.let {
                AVLog.iod(
                    "AdaptiveController",
                    "stop: $it"
                )
                it.LJIIJJI()
            }
        }

        mediaStream.abortStreaming()
    }

    override fun setStatisticsObserver(h: ResponseHandler?, i: Int) {
        // Runs after super so that the statsObserver field read below holds what the base class
        // has set; the reporter gets it with interval i.
        super.setStatisticsObserver(h, i)
        statsReporter.setUploadConfig(
            statsObserver, i
        )
    }

    override fun updateExternalStats(stat: LyraxPreProcessVideoNodeStats): Int {
        // Only logs and returns 0.
        AVLog.ioi(logTag, "VElivePusherImp don't support updateExternalStats")
        return 0
    }

    override fun insertStandardLevel(
        originLevel: Int,
        transcodeLevel: Int,
        insertLevel: Int,
        appendLevel: Int
    ) {
        // Ignored when no adaptive controller exists.
        adaptiveController?.let {
            it.LIZLLL(
                originLevel,
                transcodeLevel,
                insertLevel,
                appendLevel
            )
        }
    }

    override fun setVideoPerformanceConfig(
        width: Int,
        height: Int,
        fps: Int
    ): PushResultCode {
        // The probe gear only updates the max video bitrate; with no controller the result is
        // OtherError even when that bitrate was updated.
        val gear = ProbeGearFinder.findProbeGear(config.liveSdkSetting, width, height, fps)
        gear?.let { updatePerformanceMaxVideoBitrate(it.maxBitrate) }
        val ret = if (fixAbrNpe) {
            synchronized(connectionContext) {
                adaptiveController?.let {
                    it.LJIIIZ(
                        fps,
                        width,
                        height
                    )
                } ?: PushResultCode.OtherError
            }
        } else {
            adaptiveController?.let {
                it.LJIIIZ(
                    fps,
                    width,
                    height
                )
            } ?: PushResultCode.OtherError
        }
        AVLog.iod(
            logTag,
            "setVideoPerformanceConfig($width, $height, $fps)-> $ret"
        )
        return ret
    }

    override fun onConnect(
        context: ClientContext,
        config: StreamConfig,
        connectResult: ConnectResult
    ) {
        // The performance monitor sees the connect config before the stream settings change.
        performanceMonitor.onConnectAdjust(context, config)
        val streamWrapper = mediaStream
        AVLog.iod(
            "VeLiveMediaStreamWrapper",
            "onAdjustResult: $config, $connectResult"
        )
        val pushBase = streamWrapper.pushBase
        // Settings are written under the pushBase monitor; a default bitrate of 0 keeps the old
        // default, while min and max are always overwritten, and the new fps is returned for the
        // adapter.
        val fps = synchronized(pushBase) {
            val newFps = config.fps
            pushBase.fps = newFps
            pushBase.width = config.width
            pushBase.height = config.height
            val defaultBitrate = connectResult.defaultBitrate
            if (defaultBitrate != 0) {
                pushBase.defaultBitrate = defaultBitrate
            }
            pushBase.maxBitrate = connectResult.maxBitrate
            pushBase.minBitrate = connectResult.minBitrate
            newFps
        }
        streamWrapper.videoAdapter?.let { it.LIZJ(fps) }
        val handler = streamWrapper.connectionContext.handler
        val encoderController = streamWrapper.encoderController
        // Reconfiguration is posted to the work thread, so it runs after these settings are
        // written and in order with other queued stream work.
        ViewUtils5.postRunnable(handler, encoderController::reconfigure)
    }

}
