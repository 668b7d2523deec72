/*
 * Bridges calls that arrive from native code to a RoomStreamCallback delegate. handleCall compares
 * a numeric method id against fixed constants. The matching branch decodes the optional ByteBuffer
 * payload into a request message through that message's ADAPTER, maps its fields onto one of the
 * class's own forwarding overrides and, when the call yields a value, encodes a reply message into
 * a new buffer carried by LinkMicTaskResult. Decoding releases the native payload through
 * freeNativeMemory, so only branches that decode the payload release it. Exceptions in any branch
 * are logged through ExceptionLogger and turned into EmptyResults.empty(), so they never reach the
 * caller of handleCall.
 */
package app.ui

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.MoltenFfiLinkMicSdk
import java.io.ByteArrayInputStream
import java.nio.ByteBuffer

/**
 * Holds no state besides delegate. handleCall and the per-request helpers call this object's own
 * overrides, such as isConnected() or createStream(config), instead of calling delegate directly.
 * Any behaviour added to an override below therefore also applies to requests that arrive through
 * handleCall.
 */
class LinkMicServiceProxy(private val delegate: RoomStreamCallback) : RoomStreamCallback, FrameCallback7 {

    // Each decode helper frees the native payload buffer once it has been read, also when decoding fails.
    private fun decodeLinkMicMuteSafe(buffer: ByteBuffer?): LinkMicMute {
        return try {
            // A null payload is decoded from a zero-length stream instead of being rejected, so
            // the message is whatever the adapter builds from zero bytes, and nothing needs
            // freeing. A non-null buffer is read in place through ByteBufferInputStream2.
            val inputStream = if (buffer == null) ByteArrayInputStream(ByteArray(0)) else ByteBufferInputStream2(buffer)
            val decoded = LinkMicMute.ADAPTER.decode(inputStream)
            // The buffer is released only after decode has returned, because the stream reads
            // straight from it. Once this helper returns, neither it nor its caller may touch the
            // buffer again.
            if (buffer != null) MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            decoded
        } catch (e: Exception) {
            if (buffer != null) {
                MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            }
            // Rethrowing hands the failure to the calling handler, whose own catch logs it and
            // returns EmptyResults.empty(). Every call site of these decode helpers sits inside
            // such a try.
            throw e
        }
    }

    /**
     * Same read-then-release pattern as decodeLinkMicMuteSafe. setStreamMute is its only caller
     * and reads stream_id and mute from the result.
     */
    private fun decodeStreamMuteSafe(buffer: ByteBuffer?): StreamMuteMessage {
        return try {
            val inputStream = if (buffer == null) ByteArrayInputStream(ByteArray(0)) else ByteBufferInputStream2(buffer)
            val decoded = StreamMuteMessage.ADAPTER.decode(inputStream)
            if (buffer != null) MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            decoded
        } catch (e: Exception) {
            if (buffer != null) {
                MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            }
            throw e
        }
    }

    /**
     * Shared by setMuteFlag and setLocalMute. Both read only the mute field but pass it to
     * different delegate calls, setAutoPlay and setForwardEnabled.
     */
    private fun decodeMuteParamsSafe(buffer: ByteBuffer?): MuteParams {
        return try {
            val inputStream = if (buffer == null) ByteArrayInputStream(ByteArray(0)) else ByteBufferInputStream2(buffer)
            val decoded = MuteParams.ADAPTER.decode(inputStream)
            if (buffer != null) MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            decoded
        } catch (e: Exception) {
            if (buffer != null) {
                MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            }
            throw e
        }
    }

    /**
     * Used by showMessage, which forwards the decoded message string to setPlayUrl.
     */
    private fun decodeFuncParamsMessageSafe(buffer: ByteBuffer?): FuncParamsMessage {
        return try {
            val inputStream = if (buffer == null) ByteArrayInputStream(ByteArray(0)) else ByteBufferInputStream2(buffer)
            val decoded = FuncParamsMessage.ADAPTER.decode(inputStream)
            if (buffer != null) MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            decoded
        } catch (e: Exception) {
            if (buffer != null) {
                MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            }
            throw e
        }
    }

    /**
     * Used by sendLinkMicMessage. The decoded link_mic_id and message become the two string
     * arguments of setLayout.
     */
    private fun decodeLinkMicMessageSafe(buffer: ByteBuffer?): LinkMicMessage2 {
        return try {
            val inputStream = if (buffer == null) ByteArrayInputStream(ByteArray(0)) else ByteBufferInputStream2(buffer)
            val decoded = LinkMicMessage2.ADAPTER.decode(inputStream)
            if (buffer != null) MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            decoded
        } catch (e: Exception) {
            if (buffer != null) {
                MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            }
            throw e
        }
    }

    /**
     * Used by reportStatistics, which spreads four decoded fields (repeat_times, key, value,
     * data_flow_id) across the four parameters of reportStreamEvent.
     */
    private fun decodeDataFlowParamsSafe(buffer: ByteBuffer?): DataFlowParams {
        return try {
            val inputStream = if (buffer == null) ByteArrayInputStream(ByteArray(0)) else ByteBufferInputStream2(buffer)
            val decoded = DataFlowParams.ADAPTER.decode(inputStream)
            if (buffer != null) MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            decoded
        } catch (e: Exception) {
            if (buffer != null) {
                MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            }
            throw e
        }
    }

    /**
     * Used by setBizSessionId, which passes the decoded biz_session_id to removeStream.
     */
    private fun decodeFuncParamsBizSessionSafe(buffer: ByteBuffer?): FuncParamsBizSession {
        return try {
            val inputStream = if (buffer == null) ByteArrayInputStream(ByteArray(0)) else ByteBufferInputStream2(buffer)
            val decoded = FuncParamsBizSession.ADAPTER.decode(inputStream)
            if (buffer != null) MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            decoded
        } catch (e: Exception) {
            if (buffer != null) {
                MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            }
            throw e
        }
    }

    /**
     * Used by setPriority, which passes the decoded priority to setDelay.
     */
    private fun decodePriorityMessageSafe(buffer: ByteBuffer?): PriorityMessage {
        return try {
            val inputStream = if (buffer == null) ByteArrayInputStream(ByteArray(0)) else ByteBufferInputStream2(buffer)
            val decoded = PriorityMessage.ADAPTER.decode(inputStream)
            if (buffer != null) MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            decoded
        } catch (e: Exception) {
            if (buffer != null) {
                MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            }
            throw e
        }
    }

    /**
     * Used by setEnabled, which passes the decoded enable flag to setLowLatency.
     */
    private fun decodeEnableParamsSafe(buffer: ByteBuffer?): EnableParams {
        return try {
            val inputStream = if (buffer == null) ByteArrayInputStream(ByteArray(0)) else ByteBufferInputStream2(buffer)
            val decoded = EnableParams.ADAPTER.decode(inputStream)
            if (buffer != null) MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            decoded
        } catch (e: Exception) {
            if (buffer != null) {
                MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            }
            throw e
        }
    }

    /**
     * Shared by two handleCall branches that each read only is_mute. One passes it to setMuted and
     * the other to setAudioEnabled.
     */
    private fun decodeMuteMessageSafe(buffer: ByteBuffer?): MuteMessage {
        return try {
            val inputStream = if (buffer == null) ByteArrayInputStream(ByteArray(0)) else ByteBufferInputStream2(buffer)
            val decoded = MuteMessage.ADAPTER.decode(inputStream)
            if (buffer != null) MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            decoded
        } catch (e: Exception) {
            if (buffer != null) {
                MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            }
            throw e
        }
    }

    /**
     * Used only by the handleCall branch that passes the decoded volume field to setBitrate.
     */
    private fun decodeVolumeMessageSafe(buffer: ByteBuffer?): VolumeMessage {
        return try {
            val inputStream = if (buffer == null) ByteArrayInputStream(ByteArray(0)) else ByteBufferInputStream2(buffer)
            val decoded = VolumeMessage.ADAPTER.decode(inputStream)
            if (buffer != null) MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            decoded
        } catch (e: Exception) {
            if (buffer != null) {
                MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            }
            throw e
        }
    }

    /**
     * Used only by the handleCall branch that calls setSessionTime, with volume as time and
     * link_mic_id as streamId.
     */
    private fun decodeLinkMicVolumeSafe(buffer: ByteBuffer?): LinkMicVolume {
        return try {
            val inputStream = if (buffer == null) ByteArrayInputStream(ByteArray(0)) else ByteBufferInputStream2(buffer)
            val decoded = LinkMicVolume.ADAPTER.decode(inputStream)
            if (buffer != null) MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            decoded
        } catch (e: Exception) {
            if (buffer != null) {
                MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            }
            throw e
        }
    }

    /**
     * Used only by the handleCall branch that hands need_render to setRecording.
     */
    private fun decodeNeedRenderSafe(buffer: ByteBuffer?): NeedRender {
        return try {
            val inputStream = if (buffer == null) ByteArrayInputStream(ByteArray(0)) else ByteBufferInputStream2(buffer)
            val decoded = NeedRender.ADAPTER.decode(inputStream)
            if (buffer != null) MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            decoded
        } catch (e: Exception) {
            if (buffer != null) {
                MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            }
            throw e
        }
    }

    /**
     * Used only by the handleCall branch that hands should_change to setMirror.
     */
    private fun decodeShouldChangeSafe(buffer: ByteBuffer?): ShouldChange {
        return try {
            val inputStream = if (buffer == null) ByteArrayInputStream(ByteArray(0)) else ByteBufferInputStream2(buffer)
            val decoded = ShouldChange.ADAPTER.decode(inputStream)
            if (buffer != null) MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            decoded
        } catch (e: Exception) {
            if (buffer != null) {
                MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            }
            throw e
        }
    }

    /**
     * Used only by the branch that passes duration through scaleTime and returns the Long result
     * in a FuncReturn reply.
     */
    private fun decodeDurationParamsSafe(buffer: ByteBuffer?): DurationParams {
        return try {
            val inputStream = if (buffer == null) ByteArrayInputStream(ByteArray(0)) else ByteBufferInputStream2(buffer)
            val decoded = DurationParams.ADAPTER.decode(inputStream)
            if (buffer != null) MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            decoded
        } catch (e: Exception) {
            if (buffer != null) {
                MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            }
            throw e
        }
    }

    /**
     * Shared by the start and the update forwarding branches. Both convert the decoded
     * configurations list element by element in the same way.
     */
    private fun decodeInteractForwardConfigurationsSafe(buffer: ByteBuffer?): InteractForwardConfigurations {
        return try {
            val inputStream = if (buffer == null) ByteArrayInputStream(ByteArray(0)) else ByteBufferInputStream2(buffer)
            val decoded = InteractForwardConfigurations.ADAPTER.decode(inputStream)
            if (buffer != null) MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            decoded
        } catch (e: Exception) {
            if (buffer != null) {
                MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            }
            throw e
        }
    }

    /**
     * Used only by the branch that creates a stream. Its config field is converted by
     * LinkMicModelConverter.toRenderConfig before createStream is called.
     */
    private fun decodeInteractStreamRequestSafe(buffer: ByteBuffer?): InteractStreamRequest {
        return try {
            val inputStream = if (buffer == null) ByteArrayInputStream(ByteArray(0)) else ByteBufferInputStream2(buffer)
            val decoded = InteractStreamRequest.ADAPTER.decode(inputStream)
            if (buffer != null) MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            decoded
        } catch (e: Exception) {
            if (buffer != null) {
                MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            }
            throw e
        }
    }

    /**
     * Used by getAuxStreamInfo to read the link_mic_id whose aux stream is looked up.
     */
    private fun decodeLinkMicIdRequestSafe(buffer: ByteBuffer?): LinkMicIdRequest {
        return try {
            val inputStream = if (buffer == null) ByteArrayInputStream(ByteArray(0)) else ByteBufferInputStream2(buffer)
            val decoded = LinkMicIdRequest.ADAPTER.decode(inputStream)
            if (buffer != null) MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            decoded
        } catch (e: Exception) {
            if (buffer != null) {
                MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            }
            throw e
        }
    }

    /**
     * Decodes an AdaptiveRtcMediaInfo request for setMediaInfo, which then reads the nested
     * media_info message.
     */
    private fun decodeMediaInfoRequestSafe(buffer: ByteBuffer?): AdaptiveRtcMediaInfo {
        return try {
            val inputStream = if (buffer == null) ByteArrayInputStream(ByteArray(0)) else ByteBufferInputStream2(buffer)
            val decoded = AdaptiveRtcMediaInfo.ADAPTER.decode(inputStream)
            if (buffer != null) MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            decoded
        } catch (e: Exception) {
            if (buffer != null) {
                MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            }
            throw e
        }
    }

    /**
     * Used by setRatioForConfig, which converts config through
     * LinkMicModelConverter.toMediaConfigInput and passes ratio alongside it.
     */
    private fun decodeRatioConfigRequestSafe(buffer: ByteBuffer?): RatioConfigRequest {
        return try {
            val inputStream = if (buffer == null) ByteArrayInputStream(ByteArray(0)) else ByteBufferInputStream2(buffer)
            val decoded = RatioConfigRequest.ADAPTER.decode(inputStream)
            if (buffer != null) MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            decoded
        } catch (e: Exception) {
            if (buffer != null) {
                MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            }
            throw e
        }
    }

    /**
     * Used by setPlayMode, which maps the decoded mode onto LinkMicPlayMode2.
     */
    private fun decodePlayModeRequestSafe(buffer: ByteBuffer?): PlayModeRequest {
        return try {
            val inputStream = if (buffer == null) ByteArrayInputStream(ByteArray(0)) else ByteBufferInputStream2(buffer)
            val decoded = PlayModeRequest.ADAPTER.decode(inputStream)
            if (buffer != null) MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            decoded
        } catch (e: Exception) {
            if (buffer != null) {
                MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            }
            throw e
        }
    }

    /**
     * Used by setStreamPlayType, which maps stream_type onto AuxStreamSubscribeType.
     */
    private fun decodeStreamSubscribeParamSafe(buffer: ByteBuffer?): StreamSubscribeParam {
        return try {
            val inputStream = if (buffer == null) ByteArrayInputStream(ByteArray(0)) else ByteBufferInputStream2(buffer)
            val decoded = StreamSubscribeParam.ADAPTER.decode(inputStream)
            if (buffer != null) MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            decoded
        } catch (e: Exception) {
            if (buffer != null) {
                MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            }
            throw e
        }
    }

    /**
     * Used by setBFrameMode, which passes b_frame_mode to setTimeout.
     */
    private fun decodeBFrameModeSafe(buffer: ByteBuffer?): BFrameMode {
        return try {
            val inputStream = if (buffer == null) ByteArrayInputStream(ByteArray(0)) else ByteBufferInputStream2(buffer)
            val decoded = BFrameMode.ADAPTER.decode(inputStream)
            if (buffer != null) MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            decoded
        } catch (e: Exception) {
            if (buffer != null) {
                MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            }
            throw e
        }
    }

    /**
     * Used by setSelectCount, which passes select_count to setTimestamp.
     */
    private fun decodeSelectCountMessageSafe(buffer: ByteBuffer?): SelectCountMessage {
        return try {
            val inputStream = if (buffer == null) ByteArrayInputStream(ByteArray(0)) else ByteBufferInputStream2(buffer)
            val decoded = SelectCountMessage.ADAPTER.decode(inputStream)
            if (buffer != null) MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            decoded
        } catch (e: Exception) {
            if (buffer != null) {
                MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            }
            throw e
        }
    }

    /**
     * Shared by setStreamIdOnly and setStreamIdForLinkMic. Both read only stream_id; the first
     * passes it to setRoomId and the second to setChannelName.
     */
    private fun decodeStreamIdMessageSafe(buffer: ByteBuffer?): StreamIdMessage {
        return try {
            val inputStream = if (buffer == null) ByteArrayInputStream(ByteArray(0)) else ByteBufferInputStream2(buffer)
            val decoded = StreamIdMessage.ADAPTER.decode(inputStream)
            if (buffer != null) MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            decoded
        } catch (e: Exception) {
            if (buffer != null) {
                MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            }
            throw e
        }
    }

    /**
     * Used by setLinkMicConfig, which converts config through
     * LinkMicModelConverter.toMixStreamConfig.
     */
    private fun decodeMixConfigRequestSafe(buffer: ByteBuffer?): MixConfigRequest {
        return try {
            val inputStream = if (buffer == null) ByteArrayInputStream(ByteArray(0)) else ByteBufferInputStream2(buffer)
            val decoded = MixConfigRequest.ADAPTER.decode(inputStream)
            if (buffer != null) MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            decoded
        } catch (e: Exception) {
            if (buffer != null) {
                MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            }
            throw e
        }
    }

    /**
     * Used by setGroupChannelIdFromRequest to read group_channel_id.
     */
    private fun decodeGroupChannelSafe(buffer: ByteBuffer?): GroupChannel {
        return try {
            val inputStream = if (buffer == null) ByteArrayInputStream(ByteArray(0)) else ByteBufferInputStream2(buffer)
            val decoded = GroupChannel.ADAPTER.decode(inputStream)
            if (buffer != null) MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            decoded
        } catch (e: Exception) {
            if (buffer != null) {
                MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            }
            throw e
        }
    }

    /**
     * Used by setStreamConfig. There the nested config may be null, and that case is handled.
     */
    private fun decodeAuxStreamUpdateSafe(buffer: ByteBuffer?): AuxStreamUpdate {
        return try {
            val inputStream = if (buffer == null) ByteArrayInputStream(ByteArray(0)) else ByteBufferInputStream2(buffer)
            val decoded = AuxStreamUpdate.ADAPTER.decode(inputStream)
            if (buffer != null) MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            decoded
        } catch (e: Exception) {
            if (buffer != null) {
                MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            }
            throw e
        }
    }

    /**
     * Used by setCdidConfig. The decoded cdid and config become the userId and userInfo arguments
     * of setUserInfo.
     */
    private fun decodeFuncParamsCdidConfigSafe(buffer: ByteBuffer?): FuncParamsCdidConfig {
        return try {
            val inputStream = if (buffer == null) ByteArrayInputStream(ByteArray(0)) else ByteBufferInputStream2(buffer)
            val decoded = FuncParamsCdidConfig.ADAPTER.decode(inputStream)
            if (buffer != null) MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            decoded
        } catch (e: Exception) {
            if (buffer != null) {
                MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            }
            throw e
        }
    }

    /**
     * Used by setBizConfigId, which reads config_id out of the nested biz_info message.
     */
    private fun decodeBizConfigRequestSafe(buffer: ByteBuffer?): BizConfigRequest {
        return try {
            val inputStream = if (buffer == null) ByteArrayInputStream(ByteArray(0)) else ByteBufferInputStream2(buffer)
            val decoded = BizConfigRequest.ADAPTER.decode(inputStream)
            if (buffer != null) MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            decoded
        } catch (e: Exception) {
            if (buffer != null) {
                MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            }
            throw e
        }
    }

    /**
     * Used by setStreamConfigAndId, which reads every field of the nested config directly.
     */
    private fun decodeAuxStreamBindingSafe(buffer: ByteBuffer?): AuxStreamBinding {
        return try {
            val inputStream = if (buffer == null) ByteArrayInputStream(ByteArray(0)) else ByteBufferInputStream2(buffer)
            val decoded = AuxStreamBinding.ADAPTER.decode(inputStream)
            if (buffer != null) MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            decoded
        } catch (e: Exception) {
            if (buffer != null) {
                MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            }
            throw e
        }
    }

    /**
     * Used by setRatioInfo. The decoded ratio and info become the volume and streamId arguments of
     * setVolume.
     */
    private fun decodeInfoRatioParamsSafe(buffer: ByteBuffer?): InfoRatioParams {
        return try {
            val inputStream = if (buffer == null) ByteArrayInputStream(ByteArray(0)) else ByteBufferInputStream2(buffer)
            val decoded = InfoRatioParams.ADAPTER.decode(inputStream)
            if (buffer != null) MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            decoded
        } catch (e: Exception) {
            if (buffer != null) {
                MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            }
            throw e
        }
    }

    /**
     * Used by setRtcLinkMicType, which maps rtc_link_mic_type onto RtcLinkMicType.
     */
    private fun decodeRtcLinkMicTypeRequestSafe(buffer: ByteBuffer?): RtcLinkMicTypeRequest {
        return try {
            val inputStream = if (buffer == null) ByteArrayInputStream(ByteArray(0)) else ByteBufferInputStream2(buffer)
            val decoded = RtcLinkMicTypeRequest.ADAPTER.decode(inputStream)
            if (buffer != null) MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            decoded
        } catch (e: Exception) {
            if (buffer != null) {
                MoltenFfiLinkMicSdk.freeNativeMemory(buffer)
            }
            throw e
        }
    }

    /**
     * Reached from handleCall by its own method id. The flushEvents called here is this class's
     * override, which forwards to delegate. On success the result carries no buffer; a thrown
     * exception is logged and turned into EmptyResults.empty().
     */
    fun flushEventsResult(): LinkMicTaskResult {
        return try {
            flushEvents()
            LinkMicTaskResult(null)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            EmptyResults.empty()
        }
    }

    /**
     * From here through updateForwardStreamToRooms, every RoomStreamCallback override forwards its
     * arguments to delegate unchanged and returns the delegate's result as is. None adds checks,
     * conversion or error handling. Exceptions from delegate therefore propagate to whoever called
     * the override; on the native path, handleCall's branches and helpers are where they are
     * caught.
     */
    public override fun getChannelStatus(): ChannelStatus {
        return delegate.getChannelStatus()
    }

    public override fun getRoomId(): String {
        return delegate.getRoomId()
    }

    public override fun getSessionId(): Long {
        return delegate.getSessionId()
    }

    public override fun getStreamIdList(): List<String> {
        return delegate.getStreamIdList()
    }

    /**
     * getAuxStreamInfo calls this and copies only streamId and userId from the returned
     * LinkMicRtcAuxStreamInfo into its reply.
     */
    public override fun getRoomStream(streamId: String): app.ui.LinkMicRtcAuxStreamInfo {
        return delegate.getRoomStream(streamId)
    }

    /**
     * A handleCall branch reads only businessId and channelId from the returned
     * LinkMicMediaConfig.
     */
    public override fun getStreamState(): app.ui.LinkMicMediaConfig {
        return delegate.getStreamState()
    }

    public override fun isConnected(): Boolean {
        return delegate.isConnected()
    }

    public override fun isForwarding(): Boolean {
        return delegate.isForwarding()
    }

    public override fun reportStreamEvent(time: Long, eventName: String, eventParam: String, eventExtra: String) {
        delegate.reportStreamEvent(time, eventName, eventParam, eventExtra)
    }

    public override fun scaleTime(duration: Double): Long {
        return delegate.scaleTime(duration)
    }

    public override fun clearCache() {
        delegate.clearCache()
    }

    public override fun clearEvents() {
        delegate.clearEvents()
    }

    public override fun clearForwardConfig() {
        delegate.clearForwardConfig()
    }

    public override fun clearStreams() {
        delegate.clearStreams()
    }

    /**
     * The returned LinkMicError is a value, not an exception. handleCall's create branch encodes
     * it into the reply, so a create that reports an error still produces an encoded result rather
     * than EmptyResults.empty().
     */
    public override fun createStream(config: app.ui.LinkMicRtcInteractStreamConfig): app.ui.LinkMicError {
        return delegate.createStream(config)
    }

    /**
     * handleCall reaches this through setStreamPlayType, after mapping the proto stream type onto
     * AuxStreamSubscribeType.
     */
    public override fun dispatchEvent(streamId: String, streamType: app.ui.AuxStreamSubscribeType) {
        delegate.dispatchEvent(streamId, streamType)
    }

    public override fun flushEvents() {
        delegate.flushEvents()
    }

    public override fun pausePlayback() {
        delegate.pausePlayback()
    }

    public override fun releaseResources() {
        delegate.releaseResources()
    }

    public override fun removeStream(streamId: String) {
        delegate.removeStream(streamId)
    }

    public override fun reset() {
        delegate.reset()
    }

    public override fun resetPlayer() {
        delegate.resetPlayer()
    }

    public override fun resetState() {
        delegate.resetState()
    }

    public override fun sendStreamEvent(info: app.ui.AdaptiveMediaInfo) {
        delegate.sendStreamEvent(info)
    }

    public override fun setAudioEnabled(enabled: Boolean) {
        delegate.setAudioEnabled(enabled)
    }

    public override fun setAutoPlay(enabled: Boolean) {
        delegate.setAutoPlay(enabled)
    }

    public override fun setBitrate(bitrate: Long) {
        delegate.setBitrate(bitrate)
    }

    public override fun setChannelInfo(streamId: String, info: app.ui.ChannelInfo2) {
        delegate.setChannelInfo(streamId, info)
    }

    public override fun setChannelName(name: String) {
        delegate.setChannelName(name)
    }

    public override fun setDelay(delay: Long) {
        delegate.setDelay(delay)
    }

    public override fun setForwardConfig(playMode: app.ui.LinkMicPlayMode2) {
        delegate.setForwardConfig(playMode)
    }

    public override fun setForwardEnabled(enabled: Boolean) {
        delegate.setForwardEnabled(enabled)
    }

    public override fun setGroupChannelId(channelId: String) {
        delegate.setGroupChannelId(channelId)
    }

    public override fun setLayout(layoutId: String, layout: String) {
        delegate.setLayout(layoutId, layout)
    }

    public override fun setLinkMicState(state: app.ui.RtcLinkMicType) {
        delegate.setLinkMicState(state)
    }

    public override fun setLowLatency(enabled: Boolean) {
        delegate.setLowLatency(enabled)
    }

    public override fun setMirror(enabled: Boolean) {
        delegate.setMirror(enabled)
    }

    public override fun setMuted(muted: Boolean) {
        delegate.setMuted(muted)
    }

    public override fun setPlayUrl(url: String) {
        delegate.setPlayUrl(url)
    }

    public override fun setRecording(enabled: Boolean) {
        delegate.setRecording(enabled)
    }

    public override fun setRoomId(roomId: String) {
        delegate.setRoomId(roomId)
    }

    public override fun setRoomParams(params: app.ui.LinkMicRtcMixStreamConfig) {
        delegate.setRoomParams(params)
    }

    public override fun setSessionInfo(info: app.ui.LinkMicLayoutInfo) {
        delegate.setSessionInfo(info)
    }

    public override fun setSessionTime(time: Long, streamId: String) {
        delegate.setSessionTime(time, streamId)
    }

    public override fun setStreamEnabled(streamId: String, enabled: Boolean) {
        delegate.setStreamEnabled(streamId, enabled)
    }

    public override fun setTimeout(seconds: Long) {
        delegate.setTimeout(seconds)
    }

    public override fun setTimestamp(timestamp: Long) {
        delegate.setTimestamp(timestamp)
    }

    public override fun setUserInfo(userId: String, userInfo: String) {
        delegate.setUserInfo(userId, userInfo)
    }

    public override fun setVideoEnabled(streamId: String, enabled: Boolean) {
        delegate.setVideoEnabled(streamId, enabled)
    }

    public override fun setVolume(volume: Double, streamId: String) {
        delegate.setVolume(volume, streamId)
    }

    public override fun setVolumeFor(config: app.ui.MediaConfigInput, volume: Double) {
        delegate.setVolumeFor(config, volume)
    }

    /**
     * On the native path, configs is the list that handleCall builds from the decoded forwarding
     * configurations, one entry per configuration and in the same order.
     */
    public override fun startForwardStreamToRooms(configs: List<app.ui.LinkMicInteractForwardStreamConfiguration>) {
        delegate.startForwardStreamToRooms(configs)
    }

    public override fun startPreview() {
        delegate.startPreview()
    }

    public override fun stopForwardStreamToRooms() {
        delegate.stopForwardStreamToRooms()
    }

    public override fun stopPreview() {
        delegate.stopPreview()
    }

    public override fun stopStreaming() {
        delegate.stopStreaming()
    }

    /**
     * info may be null here. setStreamConfig passes null when the decoded request has no config.
     */
    public override fun updateChannel(streamId: String, info: app.ui.ChannelInfo2?) {
        delegate.updateChannel(streamId, info)
    }

    public override fun updateForwardStreamToRooms(configs: List<app.ui.LinkMicInteractForwardStreamConfiguration>) {
        delegate.updateForwardStreamToRooms(configs)
    }

    // Dispatches a call from the native side by its method id; unknown ids yield an empty result.
    override fun handleCall(methodId: Long, payload: ByteBuffer?): LinkMicTaskResult {
        // Boolean queries like this one wrap the value in ResultBody, encode it into a fresh
        // buffer and return that buffer. If the delegate call or the encoding throws, the branch
        // logs the exception and returns EmptyResults.empty() instead. An empty result from this
        // id therefore means the query failed, not that the answer was false.
        if (methodId == -848933401260643109L) {
            return try {
                val body = ResultBody(isConnected())
                // The size passed to encodeToBuffer comes from the same immutable body that the
                // lambda then writes into sink, so the two cannot disagree. Every branch and
                // helper in this class that returns a value uses the same two-step pattern.
                val resultBuffer = LinkMicModelConverter.encodeToBuffer(ResultBody.ADAPTER.encodedSize(body)) { sink -> ResultBody.ADAPTER.encode(sink, body) }
                LinkMicTaskResult(resultBuffer)
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
                EmptyResults.empty()
            }
        }
        if (methodId == -4454649450797677259L) {
            return try {
                val body = ResultBody(isForwarding())
                val resultBuffer = LinkMicModelConverter.encodeToBuffer(ResultBody.ADAPTER.encodedSize(body)) { sink -> ResultBody.ADAPTER.encode(sink, body) }
                LinkMicTaskResult(resultBuffer)
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
                EmptyResults.empty()
            }
        }
        // The whole list from getStreamIdList is wrapped in a single ProtoWriterA and encoded as
        // one reply.
        if (methodId == -8826774386393284225L) {
            return try {
                val body = ProtoWriterA(getStreamIdList())
                val resultBuffer = LinkMicModelConverter.encodeToBuffer(ProtoWriterA.ADAPTER.encodedSize(body)) { sink -> ProtoWriterA.ADAPTER.encode(sink, body) }
                LinkMicTaskResult(resultBuffer)
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
                EmptyResults.empty()
            }
        }
        // The create-stream request runs in four steps: decode, convert, create, then reply with
        // the error. The payload decodes to an InteractStreamRequest, and toRenderConfig turns its
        // config into the LinkMicRtcInteractStreamConfig that createStream takes. createStream
        // returns a LinkMicError, and toProto turns that into the message wrapped by
        // ErrorResponse2.
        if (methodId == -5920720630566553058L) {
            return try {
                val request = decodeInteractStreamRequestSafe(payload)
                val config = LinkMicModelConverter.toRenderConfig(request.config)
                val createError = createStream(config)
                val body = ErrorResponse2(createError.toProto())
                val resultBuffer = LinkMicModelConverter.encodeToBuffer(ErrorResponse2.ADAPTER.encodedSize(body)) { sink -> ErrorResponse2.ADAPTER.encode(sink, body) }
                LinkMicTaskResult(resultBuffer)
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
                EmptyResults.empty()
            }
        }
        // Branches like this one take no request. The payload is neither decoded nor released, the
        // forwarding call runs, and LinkMicTaskResult(null) reports success without a reply body.
        if (methodId == -3146291359597971528L) {
            return try {
                clearForwardConfig()
                LinkMicTaskResult(null)
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
                EmptyResults.empty()
            }
        }
        if (methodId == 4231017035659743015L) {
            return try {
                resetState()
                LinkMicTaskResult(null)
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
                EmptyResults.empty()
            }
        }
        if (methodId == 8777900853102277028L) {
            return try {
                stopStreaming()
                LinkMicTaskResult(null)
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
                EmptyResults.empty()
            }
        }
        if (methodId == -1303588865895432897L) {
            return try {
                releaseResources()
                LinkMicTaskResult(null)
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
                EmptyResults.empty()
            }
        }
        if (methodId == 3902818554786822763L) {
            return try {
                clearStreams()
                LinkMicTaskResult(null)
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
                EmptyResults.empty()
            }
        }
        if (methodId == 739033964683002168L) {
            return try {
                reset()
                LinkMicTaskResult(null)
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
                EmptyResults.empty()
            }
        }
        // Named arguments pin link_mic_id to streamId and is_mute to enabled. Reordering the
        // parameters of setVideoEnabled therefore cannot swap the two values without a compile
        // error.
        if (methodId == -8232400274999852347L) {
            return try {
                val request = decodeLinkMicMuteSafe(payload)
                setVideoEnabled(
                    streamId = request.link_mic_id,
                    enabled = request.is_mute
                )
                LinkMicTaskResult(null)
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
                EmptyResults.empty()
            }
        }
        // This branch and the one that calls setAudioEnabled decode the same MuteMessage type and
        // read the same is_mute field. Only the method id tells them apart.
        if (methodId == -2951553681696103264L) {
            return try {
                val request = decodeMuteMessageSafe(payload)
                setMuted(request.is_mute)
                LinkMicTaskResult(null)
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
                EmptyResults.empty()
            }
        }
        // Reads only the volume field of the decoded VolumeMessage and passes it straight to
        // setBitrate.
        if (methodId == -5903115577882198238L) {
            return try {
                val request = decodeVolumeMessageSafe(payload)
                setBitrate(request.volume)
                LinkMicTaskResult(null)
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
                EmptyResults.empty()
            }
        }
        // The named arguments send volume to time and link_mic_id to streamId, matching the (time,
        // streamId) order of setSessionTime.
        if (methodId == 3969232473423446404L) {
            return try {
                val request = decodeLinkMicVolumeSafe(payload)
                setSessionTime(
                    time = request.volume,
                    streamId = request.link_mic_id
                )
                LinkMicTaskResult(null)
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
                EmptyResults.empty()
            }
        }
        if (methodId == 3169985386259243222L) {
            return try {
                val request = decodeMuteMessageSafe(payload)
                setAudioEnabled(request.is_mute)
                LinkMicTaskResult(null)
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
                EmptyResults.empty()
            }
        }
        // Reads only need_render from the decoded NeedRender and passes it to setRecording.
        if (methodId == -8999444255841611949L) {
            return try {
                val request = decodeNeedRenderSafe(payload)
                setRecording(request.need_render)
                LinkMicTaskResult(null)
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
                EmptyResults.empty()
            }
        }
        // Reads only should_change from the decoded ShouldChange and passes it to setMirror.
        if (methodId == -357578026472109081L) {
            return try {
                val request = decodeShouldChangeSafe(payload)
                setMirror(request.should_change)
                LinkMicTaskResult(null)
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
                EmptyResults.empty()
            }
        }
        // Unlike most setter branches, this one returns a value. The Long from scaleTime(duration)
        // is wrapped in FuncReturn and encoded as the reply.
        if (methodId == -3968015410188601652L) {
            return try {
                val request = decodeDurationParamsSafe(payload)
                val scaledTime = scaleTime(request.duration)
                val body = FuncReturn(scaledTime)
                val resultBuffer = LinkMicModelConverter.encodeToBuffer(FuncReturn.ADAPTER.encodedSize(body)) { sink -> FuncReturn.ADAPTER.encode(sink, body) }
                LinkMicTaskResult(resultBuffer)
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
                EmptyResults.empty()
            }
        }
        if (methodId == -6384040128968042347L) {
            return try {
                val request = decodeInteractForwardConfigurationsSafe(payload)
                // Each decoded configuration becomes one
                // LinkMicInteractForwardStreamConfiguration, built positionally from room_id,
                // token and rtc_ext_info. map keeps the request's order and size, so an empty
                // configurations list is forwarded as an empty list.
                val configs = request.configurations.map { 
                    LinkMicInteractForwardStreamConfiguration(
                        it.room_id,
                        it.token,
                        it.rtc_ext_info
                    )
                }
                startForwardStreamToRooms(configs)
                LinkMicTaskResult(null)
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
                EmptyResults.empty()
            }
        }
        // Uses the same conversion as the start branch but sends the list to
        // updateForwardStreamToRooms. The two conversion blocks are written out separately, so a
        // change to one must be repeated in the other.
        if (methodId == 7428036067768611613L) {
            return try {
                val request = decodeInteractForwardConfigurationsSafe(payload)
                val configs = request.configurations.map { 
                    LinkMicInteractForwardStreamConfiguration(
                        it.room_id,
                        it.token,
                        it.rtc_ext_info
                    )
                }
                updateForwardStreamToRooms(configs)
                LinkMicTaskResult(null)
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
                EmptyResults.empty()
            }
        }
        if (methodId == -7814098123313804755L) {
            return try {
                stopForwardStreamToRooms()
                LinkMicTaskResult(null)
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
                EmptyResults.empty()
            }
        }
        // Only businessId and channelId of the stream state are copied into MediaConfig2. Any
        // other fields of LinkMicMediaConfig are left out of the reply.
        if (methodId == -5726159463091359144L) {
            return try {
                val streamState = getStreamState()
                val body = MediaConfigResponse(MediaConfig2(streamState.businessId, streamState.channelId))
                val resultBuffer = LinkMicModelConverter.encodeToBuffer(MediaConfigResponse.ADAPTER.encodedSize(body)) { sink -> MediaConfigResponse.ADAPTER.encode(sink, body) }
                LinkMicTaskResult(resultBuffer)
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
                EmptyResults.empty()
            }
        }
        // The channel status is converted with toResolutionModel() and wrapped in
        // ResolutionResponse before encoding.
        if (methodId == 4252082946078476594L) {
            return try {
                val body = ResolutionResponse(getChannelStatus().toResolutionModel())
                val resultBuffer = LinkMicModelConverter.encodeToBuffer(ResolutionResponse.ADAPTER.encodedSize(body)) { sink -> ResolutionResponse.ADAPTER.encode(sink, body) }
                LinkMicTaskResult(resultBuffer)
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
                EmptyResults.empty()
            }
        }
        // From here, most branches hand the whole payload to a public helper that decodes it,
        // forwards the call and handles errors itself. Those helpers release the payload as they
        // decode it. For example, the id 8543217656885697815L routes the payload to
        // setLinkMicConfig, which decodes a MixConfigRequest and calls setRoomParams.
        if (methodId == 8543217656885697815L) {
            return setLinkMicConfig(payload)
        }
        if (methodId == -924351965534380718L) {
            return setRatioInfo(payload)
        }
        if (methodId == 7879144519694965560L) {
            return setMediaInfo(payload)
        }
        if (methodId == -7348594162400499819L) {
            return setEnabled(payload)
        }
        if (methodId == 7752338115831751052L) {
            return setCdidConfig(payload)
        }
        if (methodId == 6492905000574097803L) {
            return setBizConfigId(payload)
        }
        if (methodId == -5026732873626106067L) {
            return setRatioForConfig(payload)
        }
        if (methodId == -8361959322651924894L) {
            return try {
                stopPreview()
                LinkMicTaskResult(null)
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
                EmptyResults.empty()
            }
        }
        if (methodId == 2018669568454177050L) {
            return setPlayMode(payload)
        }
        if (methodId == -5416021080827030849L) {
            return try {
                pausePlayback()
                LinkMicTaskResult(null)
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
                EmptyResults.empty()
            }
        }
        // flushEventsResult, stopSession, stopLinkMicService, stopLinkMicTask, getTimestamp,
        // clearCacheResult and getSessionId3 take no payload. On those ids the payload is neither
        // decoded nor released.
        if (methodId == -1007416935844557506L) {
            return flushEventsResult()
        }
        if (methodId == -2801993730788495400L) {
            return sendLinkMicMessage(payload)
        }
        if (methodId == -7555103174367799735L) {
            return showMessage(payload)
        }
        if (methodId == 5295987594711834388L) {
            return setLocalMute(payload)
        }
        if (methodId == -3045413691241685695L) {
            return setMuteFlag(payload)
        }
        if (methodId == -9038928048326443534L) {
            return stopSession()
        }
        if (methodId == 7094439425714685122L) {
            return stopLinkMicService()
        }
        if (methodId == 6948435544141259901L) {
            return stopLinkMicTask()
        }
        if (methodId == -3124028347389113720L) {
            return setBFrameMode(payload)
        }
        if (methodId == 5717833786487937966L) {
            return getTimestamp()
        }
        if (methodId == -1306524021737022053L) {
            return setBizSessionId(payload)
        }
        if (methodId == 7880421906283342735L) {
            return setGroupChannelIdFromRequest(payload)
        }
        if (methodId == -8899873100925598226L) {
            return setSelectCount(payload)
        }
        if (methodId == -1805074577217853612L) {
            return clearCacheResult()
        }
        if (methodId == 1761662499728760325L) {
            return setPriority(payload)
        }
        if (methodId == 885343112495321560L) {
            return setRtcLinkMicType(payload)
        }
        if (methodId == -1782245206533267421L) {
            return getAuxStreamInfo(payload)
        }
        if (methodId == 1831686302798718933L) {
            return setStreamConfigAndId(payload)
        }
        if (methodId == 301299408652833170L) {
            return setStreamConfig(payload)
        }
        if (methodId == 703843534361984139L) {
            return setStreamIdOnly(payload)
        }
        if (methodId == 7434715075286031357L) {
            return setStreamPlayType(payload)
        }
        if (methodId == 5984647458771632561L) {
            return setStreamIdForLinkMic(payload)
        }
        if (methodId == -7944529320231721033L) {
            return setStreamMute(payload)
        }
        if (methodId == -5873636441992063998L) {
            return reportStatistics(payload)
        }
        if (methodId == 5108658844100220000L) {
            return getSessionId3()
        }
        // An id that matches no branch falls through to here without touching the payload. The
        // result has no body and nothing is logged, so it is indistinguishable from a successful
        // call that has no reply.
        return LinkMicTaskResult(null)
    }

    /**
     * Looks up the aux stream for the decoded link_mic_id via getRoomStream. It replies with an
     * AuxStreamResponse holding a RtcAuxStreamInfo built positionally from that stream's streamId
     * and userId.
     */
    fun getAuxStreamInfo(payload: ByteBuffer?): LinkMicTaskResult {
        return try {
            val request = decodeLinkMicIdRequestSafe(payload)
            val streamId = request.link_mic_id
            val streamInfo = getRoomStream(streamId)
            val body = AuxStreamResponse(
                RtcAuxStreamInfo(
                    streamInfo.streamId,
                    streamInfo.userId
                )
            )
            val resultBuffer = LinkMicModelConverter.encodeToBuffer(AuxStreamResponse.ADAPTER.encodedSize(body)) { sink -> AuxStreamResponse.ADAPTER.encode(sink, body) }
            LinkMicTaskResult(resultBuffer)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            EmptyResults.empty()
        }
    }

    /**
     * Wraps clearCache in the same log-and-return-empty error handling that handleCall's branches
     * use. On success the result carries no body.
     */
    fun clearCacheResult(): LinkMicTaskResult {
        return try {
            clearCache()
            LinkMicTaskResult(null)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            EmptyResults.empty()
        }
    }

    /**
     * Replies with the string returned by getRoomId(), wrapped in ProtoWriterB and encoded. No
     * session id is read here.
     */
    fun getSessionId3(): LinkMicTaskResult {
        return try {
            val body = ProtoWriterB(getRoomId())
            val resultBuffer = LinkMicModelConverter.encodeToBuffer(ProtoWriterB.ADAPTER.encodedSize(body)) { sink -> ProtoWriterB.ADAPTER.encode(sink, body) }
            LinkMicTaskResult(resultBuffer)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            EmptyResults.empty()
        }
    }

    /**
     * Passes the decoded select_count to setTimestamp unchanged.
     */
    fun setSelectCount(payload: ByteBuffer?): LinkMicTaskResult {
        return try {
            val request = decodeSelectCountMessageSafe(payload)
            setTimestamp(request.select_count)
            LinkMicTaskResult(null)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            EmptyResults.empty()
        }
    }

    /**
     * Named arguments pin stream_id to streamId and mute to enabled in the call to
     * setStreamEnabled.
     */
    fun setStreamMute(payload: ByteBuffer?): LinkMicTaskResult {
        return try {
            val request = decodeStreamMuteSafe(payload)
            setStreamEnabled(
                streamId = request.stream_id,
                enabled = request.mute
            )
            LinkMicTaskResult(null)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            EmptyResults.empty()
        }
    }

    /**
     * Decodes the same MuteParams type as setLocalMute but passes the mute flag to setAutoPlay.
     * Only the method id in handleCall decides which of the two runs.
     */
    fun setMuteFlag(payload: ByteBuffer?): LinkMicTaskResult {
        return try {
            val request = decodeMuteParamsSafe(payload)
            setAutoPlay(request.mute)
            LinkMicTaskResult(null)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            EmptyResults.empty()
        }
    }

    /**
     * Decodes the same MuteParams type as setMuteFlag but passes the mute flag to
     * setForwardEnabled.
     */
    fun setLocalMute(payload: ByteBuffer?): LinkMicTaskResult {
        return try {
            val request = decodeMuteParamsSafe(payload)
            setForwardEnabled(request.mute)
            LinkMicTaskResult(null)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            EmptyResults.empty()
        }
    }

    /**
     * Passes the decoded message string to setPlayUrl unchanged.
     */
    fun showMessage(payload: ByteBuffer?): LinkMicTaskResult {
        return try {
            val request = decodeFuncParamsMessageSafe(payload)
            setPlayUrl(request.message)
            LinkMicTaskResult(null)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            EmptyResults.empty()
        }
    }

    /**
     * Named arguments send link_mic_id to layoutId and message to layout in the call to setLayout.
     */
    fun sendLinkMicMessage(payload: ByteBuffer?): LinkMicTaskResult {
        return try {
            val request = decodeLinkMicMessageSafe(payload)
            setLayout(
                layoutId = request.link_mic_id,
                layout = request.message
            )
            LinkMicTaskResult(null)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            EmptyResults.empty()
        }
    }

    /**
     * Named arguments map each decoded field to one parameter of reportStreamEvent: repeat_times
     * to time, key to eventName, value to eventParam and data_flow_id to eventExtra.
     */
    fun reportStatistics(payload: ByteBuffer?): LinkMicTaskResult {
        return try {
            val request = decodeDataFlowParamsSafe(payload)
            reportStreamEvent(
                time = request.repeat_times,
                eventName = request.key,
                eventParam = request.value,
                eventExtra = request.data_flow_id
            )
            LinkMicTaskResult(null)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            EmptyResults.empty()
        }
    }

    /**
     * Passes the decoded biz_session_id to removeStream.
     */
    fun setBizSessionId(payload: ByteBuffer?): LinkMicTaskResult {
        return try {
            val request = decodeFuncParamsBizSessionSafe(payload)
            removeStream(request.biz_session_id)
            LinkMicTaskResult(null)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            EmptyResults.empty()
        }
    }

    /**
     * Passes the decoded priority to setDelay unchanged.
     */
    fun setPriority(payload: ByteBuffer?): LinkMicTaskResult {
        return try {
            val request = decodePriorityMessageSafe(payload)
            setDelay(request.priority)
            LinkMicTaskResult(null)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            EmptyResults.empty()
        }
    }

    /**
     * Passes the decoded enable flag to setLowLatency.
     */
    fun setEnabled(payload: ByteBuffer?): LinkMicTaskResult {
        return try {
            val request = decodeEnableParamsSafe(payload)
            setLowLatency(request.enable)
            LinkMicTaskResult(null)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            EmptyResults.empty()
        }
    }

    /**
     * Passes the decoded group_channel_id to setGroupChannelId through the forwarding override.
     */
    fun setGroupChannelIdFromRequest(payload: ByteBuffer?): LinkMicTaskResult {
        return try {
            val request = decodeGroupChannelSafe(payload)
            setGroupChannelId(request.group_channel_id)
            LinkMicTaskResult(null)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            EmptyResults.empty()
        }
    }

    /**
     * Takes no payload and calls startPreview through its forwarding override. On success the
     * result carries no body.
     */
    fun stopLinkMicTask(): LinkMicTaskResult {
        return try {
            startPreview()
            LinkMicTaskResult(null)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            EmptyResults.empty()
        }
    }

    /**
     * Decodes the request, maps the proto link-mic type onto the RtcLinkMicType enum and passes it
     * to setLinkMicState.
     */
    fun setRtcLinkMicType(payload: ByteBuffer?): LinkMicTaskResult {
        return try {
            val request = decodeRtcLinkMicTypeRequestSafe(payload)
            // This when is used as an expression with no else branch, so it must list every
            // RtcLinkMicTypePb constant. A new constant in that enum stops compilation until it
            // gets a mapping here. For example, RtcLinkMicTypePb_CoHost becomes
            // RtcLinkMicType.CoHost.
            val enumType = when (request.rtc_link_mic_type) {
                RtcLinkMicTypePb.RtcLinkMicTypePb_None -> RtcLinkMicType.None
                RtcLinkMicTypePb.RtcLinkMicTypePb_CoHost -> RtcLinkMicType.CoHost
                RtcLinkMicTypePb.RtcLinkMicTypePb_MultiGuest -> RtcLinkMicType.MultiGuest
                RtcLinkMicTypePb.RtcLinkMicTypePb_GameLink -> RtcLinkMicType.GameLink
            }
            setLinkMicState(enumType)
            LinkMicTaskResult(null)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            EmptyResults.empty()
        }
    }

    fun setStreamConfig(payload: ByteBuffer?): LinkMicTaskResult {
        return try {
            val request = decodeAuxStreamUpdateSafe(payload)
            val streamId = request.stream_id
            // An absent config becomes a null ChannelInfo2, which updateChannel accepts. When
            // config is present, stream_id is passed as is, while width, height and fps are
            // converted with toLong(); for example, a width of 1280 becomes 1280L.
            val configInfo = request.config?.let {
                ChannelInfo2(
                    it.stream_id,
                    it.width.toLong(),
                    it.height.toLong(),
                    it.fps.toLong()
                )
            }
            updateChannel(streamId, configInfo)
            LinkMicTaskResult(null)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            EmptyResults.empty()
        }
    }

    /**
     * Passes the decoded stream_id to setRoomId. setStreamIdForLinkMic decodes the same message
     * type but calls setChannelName instead.
     */
    fun setStreamIdOnly(payload: ByteBuffer?): LinkMicTaskResult {
        return try {
            val request = decodeStreamIdMessageSafe(payload)
            setRoomId(request.stream_id)
            LinkMicTaskResult(null)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            EmptyResults.empty()
        }
    }

    fun setStreamPlayType(payload: ByteBuffer?): LinkMicTaskResult {
        return try {
            val request = decodeStreamSubscribeParamSafe(payload)
            val streamId = request.stream_id
            // Maps stream_type one to one: All to All, VideoOnly to OnlyVideo and AudioOnly to
            // OnlyAudio. For example, AuxiliaryStreamType_VideoOnly leads to
            // dispatchEvent(streamId, OnlyVideo). With no else branch, this when must cover every
            // constant.
            val streamType = when (request.stream_type) {
                AuxiliaryStreamType.AuxiliaryStreamType_All -> AuxStreamSubscribeType.All
                AuxiliaryStreamType.AuxiliaryStreamType_VideoOnly -> AuxStreamSubscribeType.OnlyVideo
                AuxiliaryStreamType.AuxiliaryStreamType_AudioOnly -> AuxStreamSubscribeType.OnlyAudio
            }
            dispatchEvent(streamId, streamType)
            LinkMicTaskResult(null)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            EmptyResults.empty()
        }
    }

    fun setPlayMode(payload: ByteBuffer?): LinkMicTaskResult {
        return try {
            val request = decodePlayModeRequestSafe(payload)
            // Each PlayModePb constant maps to the LinkMicPlayMode2 constant with the matching
            // suffix. For example, PlayModePb_PlayModePk becomes PlayModePk and is passed to
            // setForwardConfig. With no else branch, this when must cover every constant.
            val playMode = when (request.mode) {
                PlayModePb.PlayModePb_PlayModeNormal -> LinkMicPlayMode2.PlayModeNormal
                PlayModePb.PlayModePb_PlayModePk -> LinkMicPlayMode2.PlayModePk
                PlayModePb.PlayModePb_PlayModeFm -> LinkMicPlayMode2.PlayModeFm
                PlayModePb.PlayModePb_PlayModeBigParty -> LinkMicPlayMode2.PlayModeBigParty
                PlayModePb.PlayModePb_PlayModeMultiLinker -> LinkMicPlayMode2.PlayModeMultiLinker
            }
            setForwardConfig(playMode)
            LinkMicTaskResult(null)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            EmptyResults.empty()
        }
    }

    /**
     * Takes no payload and calls resetPlayer through its forwarding override. On success the
     * result carries no body.
     */
    fun stopSession(): LinkMicTaskResult {
        return try {
            resetPlayer()
            LinkMicTaskResult(null)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            EmptyResults.empty()
        }
    }

    /**
     * Takes no payload and calls clearEvents through its forwarding override. On success the
     * result carries no body.
     */
    fun stopLinkMicService(): LinkMicTaskResult {
        return try {
            clearEvents()
            LinkMicTaskResult(null)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            EmptyResults.empty()
        }
    }

    /**
     * Passes the decoded stream_id to setChannelName.
     */
    fun setStreamIdForLinkMic(payload: ByteBuffer?): LinkMicTaskResult {
        return try {
            val request = decodeStreamIdMessageSafe(payload)
            setChannelName(request.stream_id)
            LinkMicTaskResult(null)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            EmptyResults.empty()
        }
    }

    fun setMediaInfo(payload: ByteBuffer?): LinkMicTaskResult {
        return try {
            val request = decodeMediaInfoRequestSafe(payload)
            val mediaInfo = request.media_info
            // The five media_info fields are copied positionally in this order: canvas_width,
            // canvas_height, window_width_ratio, window_height_ratio, then extra_params. The
            // resulting AdaptiveMediaInfo goes to sendStreamEvent.
            val config = AdaptiveMediaInfo(
                mediaInfo.canvas_width,
                mediaInfo.canvas_height,
                mediaInfo.window_width_ratio,
                mediaInfo.window_height_ratio,
                mediaInfo.extra_params
            )
            sendStreamEvent(config)
            LinkMicTaskResult(null)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            EmptyResults.empty()
        }
    }

    /**
     * Unlike setStreamConfig, this reads the nested config directly and passes its width, height
     * and fps without toLong(). The result goes to setChannelInfo rather than to updateChannel.
     */
    fun setStreamConfigAndId(payload: ByteBuffer?): LinkMicTaskResult {
        return try {
            val request = decodeAuxStreamBindingSafe(payload)
            val streamId = request.stream_id
            // width holds the whole config message, and all four ChannelInfo2 arguments are read
            // from it.
            val width = request.config
            val configInfo = ChannelInfo2(
                width.stream_id,
                width.width,
                width.height,
                width.fps
            )
            setChannelInfo(streamId, configInfo)
            LinkMicTaskResult(null)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            EmptyResults.empty()
        }
    }

    /**
     * Named arguments send cdid to userId and config to userInfo in the call to setUserInfo.
     */
    fun setCdidConfig(payload: ByteBuffer?): LinkMicTaskResult {
        return try {
            val request = decodeFuncParamsCdidConfigSafe(payload)
            setUserInfo(
                userId = request.cdid,
                userInfo = request.config
            )
            LinkMicTaskResult(null)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            EmptyResults.empty()
        }
    }

    fun setRatioForConfig(payload: ByteBuffer?): LinkMicTaskResult {
        return try {
            val request = decodeRatioConfigRequestSafe(payload)
            // request.config is converted with toMediaConfigInput before the call, and ratio is
            // passed unchanged as the volume argument of setVolumeFor.
            setVolumeFor(LinkMicModelConverter.toMediaConfigInput(request.config), request.ratio)
            LinkMicTaskResult(null)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            EmptyResults.empty()
        }
    }

    fun setBizConfigId(payload: ByteBuffer?): LinkMicTaskResult {
        return try {
            val request = decodeBizConfigRequestSafe(payload)
            // Only config_id of the nested biz_info reaches the delegate, wrapped in a new
            // LinkMicLayoutInfo for setSessionInfo.
            setSessionInfo(LinkMicLayoutInfo(request.biz_info.config_id))
            LinkMicTaskResult(null)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            EmptyResults.empty()
        }
    }

    /**
     * Passes the decoded b_frame_mode to setTimeout unchanged.
     */
    fun setBFrameMode(payload: ByteBuffer?): LinkMicTaskResult {
        return try {
            val request = decodeBFrameModeSafe(payload)
            setTimeout(request.b_frame_mode)
            LinkMicTaskResult(null)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            EmptyResults.empty()
        }
    }

    /**
     * Replies with getSessionId() wrapped in FuncReturn, the same reply type the scaleTime branch
     * uses for its Long.
     */
    fun getTimestamp(): LinkMicTaskResult {
        return try {
            val body = FuncReturn(getSessionId())
            val resultBuffer = LinkMicModelConverter.encodeToBuffer(FuncReturn.ADAPTER.encodedSize(body)) { sink -> FuncReturn.ADAPTER.encode(sink, body) }
            LinkMicTaskResult(resultBuffer)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            EmptyResults.empty()
        }
    }

    fun setRatioInfo(payload: ByteBuffer?): LinkMicTaskResult {
        return try {
            val request = decodeInfoRatioParamsSafe(payload)
            // setVolume takes (volume, streamId), so ratio is passed first and info second. These
            // arguments are positional, unlike the named arguments used elsewhere in this class.
            setVolume(request.ratio, request.info)
            LinkMicTaskResult(null)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            EmptyResults.empty()
        }
    }

    fun setLinkMicConfig(payload: ByteBuffer?): LinkMicTaskResult {
        return try {
            val request = decodeMixConfigRequestSafe(payload)
            // toMixStreamConfig converts the decoded config into the LinkMicRtcMixStreamConfig
            // that setRoomParams takes.
            val config = LinkMicModelConverter.toMixStreamConfig(request.config)
            setRoomParams(config)
            LinkMicTaskResult(null)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            EmptyResults.empty()
        }
    }
}
