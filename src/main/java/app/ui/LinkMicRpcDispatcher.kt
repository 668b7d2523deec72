/*
 * Receives numbered calls from the native link-mic SDK through dispatch. Each call carries an
 * optional ByteBuffer, which is decoded into a generated message with that message's ADAPTER.
 * Fields are then converted with LinkMicModelConverter and handed to a single method of the
 * wrapped delegate. The buffer goes to MoltenFfiLinkMicSdk.freeNativeMemory after decoding ends,
 * on success or failure, and before the delegate runs. Every listener method overridden here
 * forwards its arguments unchanged to delegate, so dispatch's calls to these overrides end in the
 * delegate. Handled calls without an answer return LinkMicTaskResult(null), the two boolean
 * queries return an encoded BoolResultMessage, and any exception yields EmptyResults.empty().
 */
package app.ui

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.MoltenFfiLinkMicSdk
import java.io.ByteArrayInputStream
import java.nio.ByteBuffer

/**
 * Holds no state besides delegate; each decoded call ends in at most one delegate method, and in
 * none when decoding or conversion throws first.
 */
class LinkMicRpcDispatcher(
    delegate: RustLinkStateListener
) : LinkMicEventListener4, FrameCallback7 {

    @JvmField
    val delegate: LinkMicEventListener4 = delegate

    /**
     * Forwarded unchanged; handleLinkArchType reaches the delegate through this override after
     * converting the arch type and the event context.
     */
    override fun notifyUserEvent(key: String, archType: LinkArchType, streamInfo: StreamInfo) {
        delegate.notifyUserEvent(key, archType, streamInfo)
    }

    /**
     * Maps a 64-bit call id to one handler. Ids with a payload decode buffer, pass it to
     * freeNativeMemory, then call the delegate. The stopLink, disconnect, reset, flush, isActive
     * and handleLeaveAll branches read no payload. An id that matches no branch falls through to
     * LinkMicTaskResult(null), the same value a handled call without an answer returns, so the
     * result alone does not distinguish the two.
     */
    override fun dispatch(id: Long, buffer: ByteBuffer?): LinkMicTaskResult {
        // Ids are compared as exact Long constants and every branch returns, so only unmatched ids
        // reach the statement after the when.
        when (id) {
            -5675544880857606621L -> {
                // Decoding sits in its own try so that a decode failure frees the buffer, logs and
                // returns before the delegate is touched; msg is assigned only when decode
                // succeeded.
                val msg = try {
                    // A null buffer becomes a zero-length stream, so the adapter decodes empty
                    // input: the handler sees whatever the adapter builds from no bytes, or decode
                    // throws and the call returns EmptyResults.empty().
                    val stream = if (buffer == null) {
                        ByteArrayInputStream(ByteArray(0))
                    } else {
                        ByteBufferInputStream2(buffer)
                    }
                    // Decode reads through the stream that wraps the native buffer, so it must
                    // finish before the buffer is handed to freeNativeMemory on the next line.
                    val decoded = LinkMicImModelRequest.ADAPTER.decode(stream)
                    // On the success path the buffer is freed here, right after decoding, so the
                    // delegate call below never sees or holds the native buffer.
                    buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
                    decoded
                } catch (e: Exception) {
                    // Reached when stream creation or decode throws; the buffer is freed, the
                    // exception logged, and the branch ends without calling the delegate.
                    buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
                    ViewUtils5.logError(e)
                    return EmptyResults.empty()
                }
                // Second stage covers conversion, the delegate call and encoding; a failure here
                // is logged and answered with EmptyResults.empty(), and the buffer is left alone
                // because it was already freed above.
                try {
                    // The im_model is converted before the delegate sees it; the delegate's
                    // boolean decision is the value sent back, making this one of the two branches
                    // with an answer payload.
                    val accepted = shouldAcceptLink(LinkMicModelConverter.toLinkMicImModel(msg.im_model))
                    val result = BoolResultMessage(accepted)
                    // The encoded size is computed first and passed to encodeToBuffer together
                    // with a lambda that writes the message into the supplied sink; for example
                    // accepted = true becomes BoolResultMessage(true), whose bytes form the task
                    // result payload.
                    val encoded = LinkMicModelConverter.encodeToBuffer(BoolResultMessage.ADAPTER.encodedSize(result)) { sink ->
                        BoolResultMessage.ADAPTER.encode(sink, result)
                    }
                    return LinkMicTaskResult(encoded)
                } catch (e: Exception) {
                    ViewUtils5.logError(e)
                    return EmptyResults.empty()
                }
            }
            -4812066413350398975L -> {
                // Same two-stage shape as the branch above: decode and free in the first try,
                // conversion and the delegate call in the second.
                val msg = try {
                    val stream = if (buffer == null) {
                        ByteArrayInputStream(ByteArray(0))
                    } else {
                        ByteBufferInputStream2(buffer)
                    }
                    val decoded = DroppedImModelRequest.ADAPTER.decode(stream)
                    buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
                    decoded
                } catch (e: Exception) {
                    buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
                    ViewUtils5.logError(e)
                    return EmptyResults.empty()
                }
                try {
                    // The dropped-im model is converted and handed to onSessionChanged; nothing is
                    // sent back beyond LinkMicTaskResult(null).
                    onSessionChanged(LinkMicModelConverter.toDroppedImModel(msg.im_model))
                    return LinkMicTaskResult(null)
                } catch (e: Exception) {
                    ViewUtils5.logError(e)
                    return EmptyResults.empty()
                }
            }
            1477266753285713400L -> {
                // Decodes CorePropertiesRequest with the same free-after-decode order used by
                // every payload branch.
                val msg = try {
                    val stream = if (buffer == null) {
                        ByteArrayInputStream(ByteArray(0))
                    } else {
                        ByteBufferInputStream2(buffer)
                    }
                    val decoded = CorePropertiesRequest.ADAPTER.decode(stream)
                    buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
                    decoded
                } catch (e: Exception) {
                    buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
                    ViewUtils5.logError(e)
                    return EmptyResults.empty()
                }
                try {
                    // core_properties is converted before applyConfig receives it; a conversion
                    // exception is logged and turns the result into EmptyResults.empty().
                    applyConfig(LinkMicModelConverter.toCoreProperties(msg.core_properties))
                    return LinkMicTaskResult(null)
                } catch (e: Exception) {
                    ViewUtils5.logError(e)
                    return EmptyResults.empty()
                }
            }
            4085622105813802251L -> {
                // Decodes JoinStateRequest, whose flags sub-message feeds the JoinState built
                // below.
                val msg = try {
                    val stream = if (buffer == null) {
                        ByteArrayInputStream(ByteArray(0))
                    } else {
                        ByteBufferInputStream2(buffer)
                    }
                    val decoded = JoinStateRequest.ADAPTER.decode(stream)
                    buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
                    decoded
                } catch (e: Exception) {
                    buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
                    ViewUtils5.logError(e)
                    return EmptyResults.empty()
                }
                try {
                    val flags = msg.flags
                    // The flags are passed positionally into JoinState's constructor in this
                    // order; swapping two Boolean arguments would still compile, so the order must
                    // match JoinState's parameters, and only finish_link_mic_reason is converted.
                    handleRtcEvent(
                        JoinState(
                            flags.is_joining_or_joined_rtc,
                            flags.had_start_interactive,
                            flags.had_setup_live_core,
                            flags.will_start_join_channel,
                            flags.is_local_float_layout,
                            LinkMicModelConverter.toFinishReason(flags.finish_link_mic_reason)
                        )
                    )
                    return LinkMicTaskResult(null)
                } catch (e: Exception) {
                    ViewUtils5.logError(e)
                    return EmptyResults.empty()
                }
            }
            -6433551228237233205L -> {
                // Decodes NicknameUpdateRequest; the buffer is freed once decoding ends.
                val msg = try {
                    val stream = if (buffer == null) {
                        ByteArrayInputStream(ByteArray(0))
                    } else {
                        ByteBufferInputStream2(buffer)
                    }
                    val decoded = NicknameUpdateRequest.ADAPTER.decode(stream)
                    buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
                    decoded
                } catch (e: Exception) {
                    buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
                    ViewUtils5.logError(e)
                    return EmptyResults.empty()
                }
                try {
                    // uid and link_mic_id fill updateNickname's id and nickname parameters in that
                    // order, so link_mic_id arrives as the nickname argument.
                    updateNickname(msg.uid, msg.link_mic_id)
                    return LinkMicTaskResult(null)
                } catch (e: Exception) {
                    ViewUtils5.logError(e)
                    return EmptyResults.empty()
                }
            }
            9206602763120118645L -> {
                // Decodes UserLeaveRequest with the usual two-stage error handling.
                val msg = try {
                    val stream = if (buffer == null) {
                        ByteArrayInputStream(ByteArray(0))
                    } else {
                        ByteBufferInputStream2(buffer)
                    }
                    val decoded = UserLeaveRequest.ADAPTER.decode(stream)
                    buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
                    decoded
                } catch (e: Exception) {
                    buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
                    ViewUtils5.logError(e)
                    return EmptyResults.empty()
                }
                try {
                    // uid, link_mic_id and leave_reason fill logEvent's id, name and detail in
                    // that order, with no conversion.
                    logEvent(msg.uid, msg.link_mic_id, msg.leave_reason)
                    return LinkMicTaskResult(null)
                } catch (e: Exception) {
                    ViewUtils5.logError(e)
                    return EmptyResults.empty()
                }
            }
            -5335017552931111934L -> {
                // Reads the same field names as the nickname branch, but from DisplayNameRequest.
                val msg = try {
                    val stream = if (buffer == null) {
                        ByteArrayInputStream(ByteArray(0))
                    } else {
                        ByteBufferInputStream2(buffer)
                    }
                    val decoded = DisplayNameRequest.ADAPTER.decode(stream)
                    buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
                    decoded
                } catch (e: Exception) {
                    buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
                    ViewUtils5.logError(e)
                    return EmptyResults.empty()
                }
                try {
                    // uid becomes setDisplayName's id and link_mic_id its name.
                    setDisplayName(msg.uid, msg.link_mic_id)
                    return LinkMicTaskResult(null)
                } catch (e: Exception) {
                    ViewUtils5.logError(e)
                    return EmptyResults.empty()
                }
            }
            -7271548820163947586L -> {
                // Decodes LeaveGroupRequest; its im_model feeds the leave-group model built below.
                val msg = try {
                    val stream = if (buffer == null) {
                        ByteArrayInputStream(ByteArray(0))
                    } else {
                        ByteBufferInputStream2(buffer)
                    }
                    val decoded = LeaveGroupRequest.ADAPTER.decode(stream)
                    buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
                    decoded
                } catch (e: Exception) {
                    buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
                    ViewUtils5.logError(e)
                    return EmptyResults.empty()
                }
                try {
                    val imModel = msg.im_model
                    // Only operator_user is converted, to a link user; group_channel_id and
                    // leave_source are passed to the model exactly as decoded.
                    onRoomInfo(
                        LinkMicImSelfShouldLeaveGroupModel(
                            LinkMicModelConverter.toLinkUser(imModel.operator_user),
                            imModel.group_channel_id,
                            imModel.leave_source
                        )
                    )
                    return LinkMicTaskResult(null)
                } catch (e: Exception) {
                    ViewUtils5.logError(e)
                    return EmptyResults.empty()
                }
            }
            -1985484756096333126L -> {
                // Three branches decode the same ListChangeMessage and differ only in the delegate
                // method: this one batchUpdateUsers, then batchRemoveUsers, then refreshUsers.
                val msg = try {
                    val stream = if (buffer == null) {
                        ByteArrayInputStream(ByteArray(0))
                    } else {
                        ByteBufferInputStream2(buffer)
                    }
                    val decoded = ListChangeMessage.ADAPTER.decode(stream)
                    buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
                    decoded
                } catch (e: Exception) {
                    buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
                    ViewUtils5.logError(e)
                    return EmptyResults.empty()
                }
                try {
                    // list_change_type is passed as the id list and source is converted; a missing
                    // extra_info stays null instead of being converted.
                    batchUpdateUsers(
                        msg.list_change_type,
                        LinkMicModelConverter.toListChangeSource(msg.source),
                        msg.extra_info?.let { LinkMicModelConverter.toListChangeExtraInfo(it) }
                    )
                    return LinkMicTaskResult(null)
                } catch (e: Exception) {
                    ViewUtils5.logError(e)
                    return EmptyResults.empty()
                }
            }
            -616395463311541379L -> {
                val msg = try {
                    val stream = if (buffer == null) {
                        ByteArrayInputStream(ByteArray(0))
                    } else {
                        ByteBufferInputStream2(buffer)
                    }
                    val decoded = ListChangeMessage.ADAPTER.decode(stream)
                    buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
                    decoded
                } catch (e: Exception) {
                    buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
                    ViewUtils5.logError(e)
                    return EmptyResults.empty()
                }
                try {
                    // Same argument mapping as batchUpdateUsers above; only the target method
                    // differs.
                    batchRemoveUsers(
                        msg.list_change_type,
                        LinkMicModelConverter.toListChangeSource(msg.source),
                        msg.extra_info?.let { LinkMicModelConverter.toListChangeExtraInfo(it) }
                    )
                    return LinkMicTaskResult(null)
                } catch (e: Exception) {
                    ViewUtils5.logError(e)
                    return EmptyResults.empty()
                }
            }
            -3013735782967816419L -> {
                val msg = try {
                    val stream = if (buffer == null) {
                        ByteArrayInputStream(ByteArray(0))
                    } else {
                        ByteBufferInputStream2(buffer)
                    }
                    val decoded = ListChangeMessage.ADAPTER.decode(stream)
                    buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
                    decoded
                } catch (e: Exception) {
                    buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
                    ViewUtils5.logError(e)
                    return EmptyResults.empty()
                }
                try {
                    // Third reader of ListChangeMessage; an absent extra_info reaches refreshUsers
                    // as null, while source is always converted.
                    refreshUsers(
                        msg.list_change_type,
                        LinkMicModelConverter.toListChangeSource(msg.source),
                        msg.extra_info?.let { LinkMicModelConverter.toListChangeExtraInfo(it) }
                    )
                    return LinkMicTaskResult(null)
                } catch (e: Exception) {
                    ViewUtils5.logError(e)
                    return EmptyResults.empty()
                }
            }
            4933470187700307186L -> {
                val msg = try {
                    val stream = if (buffer == null) {
                        ByteArrayInputStream(ByteArray(0))
                    } else {
                        ByteBufferInputStream2(buffer)
                    }
                    // Decodes LinkedListMessage, whose linked_list supplies the users passed
                    // below.
                    val decoded = LinkedListMessage.ADAPTER.decode(stream)
                    buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
                    decoded
                } catch (e: Exception) {
                    buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
                    ViewUtils5.logError(e)
                    return EmptyResults.empty()
                }
                try {
                    // Each linked_list entry is converted to a link user in order; an empty list
                    // is still passed to updateCandidates as an empty list.
                    updateCandidates(msg.linked_list.map { LinkMicModelConverter.toLinkUser(it) })
                    return LinkMicTaskResult(null)
                } catch (e: Exception) {
                    ViewUtils5.logError(e)
                    return EmptyResults.empty()
                }
            }
            -2591403015486465467L -> {
                // This id takes no payload and buffer is not read; only the delegate's stopLink
                // runs.
                try {
                    stopLink()
                    return LinkMicTaskResult(null)
                } catch (e: Exception) {
                    ViewUtils5.logError(e)
                    return EmptyResults.empty()
                }
            }
            9223002819864681414L -> {
                val msg = try {
                    val stream = if (buffer == null) {
                        ByteArrayInputStream(ByteArray(0))
                    } else {
                        ByteBufferInputStream2(buffer)
                    }
                    // Decodes LinkMicPositionListMessage for the member position update below.
                    val decoded = LinkMicPositionListMessage.ADAPTER.decode(stream)
                    buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
                    decoded
                } catch (e: Exception) {
                    buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
                    ViewUtils5.logError(e)
                    return EmptyResults.empty()
                }
                try {
                    // Each entry keeps its link_mic_id and has position converted with toLong(),
                    // e.g. 2 becomes 2L; the list keeps the decoded order.
                    updateMembers(msg.link_mic_position_array.map { LinkMicPosition(it.link_mic_id, it.position.toLong()) })
                    return LinkMicTaskResult(null)
                } catch (e: Exception) {
                    ViewUtils5.logError(e)
                    return EmptyResults.empty()
                }
            }
            -5843132929402432936L -> {
                val msg = try {
                    val stream = if (buffer == null) {
                        ByteArrayInputStream(ByteArray(0))
                    } else {
                        ByteBufferInputStream2(buffer)
                    }
                    // Decodes ContentPositionListMessage; entries are converted one by one below.
                    val decoded = ContentPositionListMessage.ADAPTER.decode(stream)
                    buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
                    decoded
                } catch (e: Exception) {
                    buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
                    ViewUtils5.logError(e)
                    return EmptyResults.empty()
                }
                try {
                    // Every content_position_array entry goes through toContentPosition, and the
                    // resulting list, empty if the array is empty, is handed to updateStreams.
                    updateStreams(msg.content_position_array.map { LinkMicModelConverter.toContentPosition(it) })
                    return LinkMicTaskResult(null)
                } catch (e: Exception) {
                    ViewUtils5.logError(e)
                    return EmptyResults.empty()
                }
            }
            2854759355294085106L -> {
                try {
                    // No payload; disconnect runs with no decoded input and returns
                    // LinkMicTaskResult(null) unless it throws.
                    disconnect()
                    return LinkMicTaskResult(null)
                } catch (e: Exception) {
                    ViewUtils5.logError(e)
                    return EmptyResults.empty()
                }
            }
            8846730716312322957L -> {
                try {
                    // No payload; reset is forwarded to the delegate with nothing decoded.
                    reset()
                    return LinkMicTaskResult(null)
                } catch (e: Exception) {
                    ViewUtils5.logError(e)
                    return EmptyResults.empty()
                }
            }
            // From here most ids go to the handle* methods below, which free the buffer through a
            // freed flag in a single try instead of two, with the same result rules.
            2203038055008740483L -> return handleBizExtra(buffer)
            -1465406923598563230L -> return handleRetryError(buffer)
            -9201711028421153481L -> return handleVideoMute(buffer)
            3657526516289643108L -> return handlePerception(buffer)
            -5532741943212551017L -> {
                try {
                    // No payload; flush only runs the delegate's flush.
                    flush()
                    return LinkMicTaskResult(null)
                } catch (e: Exception) {
                    ViewUtils5.logError(e)
                    return EmptyResults.empty()
                }
            }
            -4558140139817068167L -> {
                try {
                    // Second branch with an answer: isActive's boolean is encoded the same way as
                    // shouldAcceptLink's, sized first and then written through the sink lambda.
                    val active = isActive()
                    val result = BoolResultMessage(active)
                    val encoded = LinkMicModelConverter.encodeToBuffer(BoolResultMessage.ADAPTER.encodedSize(result)) { sink ->
                        BoolResultMessage.ADAPTER.encode(sink, result)
                    }
                    return LinkMicTaskResult(encoded)
                } catch (e: Exception) {
                    ViewUtils5.logError(e)
                    return EmptyResults.empty()
                }
            }
            // handlePreJoin, handleChannelIdLeave and handleChannelId read channel payloads; the
            // last two decode the same ChannelRequest2 message, so only the id decides between
            // resumeLink and cancelTimeout.
            7301991990995794591L -> return handlePreJoin(buffer)
            6347368077269871891L -> return handleChannelIdLeave(buffer)
            -8478649962509593878L -> return handleChannelId(buffer)
            // handleLeaveAll takes no buffer argument, so any payload sent with this id is not
            // read.
            8657518898271864513L -> return handleLeaveAll()
            -2420240981826381571L -> return handleLinkMicSource(buffer)
            -6393072762653959593L -> return handleChangeState(buffer)
            -8640497797633592639L -> return handleStateError(buffer)
            -4442786942497395566L -> return handleOnlineUserState(buffer)
            -4213728691515734542L -> return handleLayoutId(buffer)
            // Audio mute, audio occupied and video mute change all carry a link_mic_id together
            // with one or two flags.
            8912246842795399789L -> return handleAudioMute(buffer)
            -3659937719866591808L -> return handleAudioOccupied(buffer)
            -1299129377272638626L -> return handleVideoMuteChange(buffer)
            // Network quality and RTC connection state both pair a converted enum with
            // link_mic_id.
            2800134212204738466L -> return handleNetworkQuality(buffer)
            1924867345736279588L -> return handleRtcConnectionState(buffer)
            -73665445041688574L -> return handleAvatarUpdate(buffer)
            // Compensate ids map a numeric compensate_type onto CompensateImKind before forwarding
            // raw bytes.
            7122129643602311187L -> return handleCompensate(buffer)
            -4928654947492401495L -> return handleLayoutContext(buffer)
            -6274327393358783012L -> return handleStreamId(buffer)
            // handleInvitee hands the decoded invitee_uid to releaseUser.
            2199161223312179879L -> return handleInvitee(buffer)
            // handleStatusChangeMessage, handleLinkStateChangeCallee and
            // handleLinkStateChangeContext all decode LinkStateChangeContextMessage and differ
            // only in whether handleStatusChange, handleStatusError or handleStatusReset receives
            // the converted trigger.
            4984742854708865900L -> return handleStatusChangeMessage(buffer)
            -8834382099893922769L -> return handleLinkStateChangeCallee(buffer)
            7422937051025302361L -> return handleLinkStateChangeContext(buffer)
            1410514114612045531L -> return handleRtcStateChangeContext(buffer)
            -3020763828286786908L -> return handleUserArchFlag(buffer)
            // handleUserArchFlag and handleUserArchJoin both decode LinkArchInfo; the first calls
            // updateUserState and the second removeUser.
            1013064663148266164L -> return handleUserArchJoin(buffer)
            -539808433392595022L -> return handleUserLinkState(buffer)
            // handleLinkArchType decodes LinkMicRtcStateChangeInfo and ends in notifyUserEvent.
            398637009081609396L -> return handleLinkArchType(buffer)
        }
        // Fallback for unmatched ids, reported exactly like a handled call that has no answer.
        return LinkMicTaskResult(null)
    }

    /**
     * Decodes a LinkStateChangeContextMessage and passes the converted trigger to
     * handleStatusChange. Trace: if decode succeeds, freed becomes true, and a throwing delegate
     * leads the catch to skip the free and only log; if decode throws, freed is still false and
     * the buffer is freed once in the catch.
     */
    fun handleStatusChangeMessage(buffer: ByteBuffer?): LinkMicTaskResult {
        // Set once the native buffer has been released, so a later failure does not free it again
        var freed = false
        // One try covers stream creation, decode, free and the delegate call; the freed flag
        // replaces the two-try split used inside dispatch.
        try {
            val stream = if (buffer == null) {
                ByteArrayInputStream(ByteArray(0))
            } else {
                ByteBufferInputStream2(buffer)
            }
            // Decode must complete while the buffer is still live, because the stream reads
            // directly from it.
            val msg = LinkStateChangeContextMessage.ADAPTER.decode(stream)
            buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            freed = true
            // The converted context goes to this class's handleStatusChange override, which
            // forwards it to delegate.
            handleStatusChange(LinkMicModelConverter.toLinkStateTrigger(msg.link_state_change_context))
            return LinkMicTaskResult(null)
        } catch (e: Exception) {
            // False only when stream creation or decode threw; with a null buffer let skips the
            // free in both places.
            if (!freed) {
                buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            }
            ViewUtils5.logError(e)
            return EmptyResults.empty()
        }
    }

    /**
     * Forwarded unchanged; reached from handleStatusChangeMessage.
     */
    override fun handleStatusChange(linkState: LinkStateChangeContext) {
        delegate.handleStatusChange(linkState)
    }

    /**
     * Decodes VideoMuteRequest and passes is_video_mute straight through, without negation, as
     * setEnabled's argument.
     */
    fun handleVideoMute(buffer: ByteBuffer?): LinkMicTaskResult {
        var freed = false
        try {
            val stream = if (buffer == null) {
                ByteArrayInputStream(ByteArray(0))
            } else {
                ByteBufferInputStream2(buffer)
            }
            val msg = VideoMuteRequest.ADAPTER.decode(stream)
            buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            freed = true
            setEnabled(msg.is_video_mute)
            return LinkMicTaskResult(null)
        } catch (e: Exception) {
            if (!freed) {
                buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            }
            ViewUtils5.logError(e)
            return EmptyResults.empty()
        }
    }

    /**
     * Forwarded unchanged; reached from handleUserArchFlag with a converted arch type.
     */
    override fun updateUserState(id: Long, archType: LinkArchType) {
        delegate.updateUserState(id, archType)
    }

    /**
     * Decodes AudioMuteInfo; link_mic_id, is_audio_muted and audio_muted_by_channel fill
     * setRoomOptions' roomId, flagA and flagB in that order.
     */
    fun handleAudioMute(buffer: ByteBuffer?): LinkMicTaskResult {
        var freed = false
        try {
            val stream = if (buffer == null) {
                ByteArrayInputStream(ByteArray(0))
            } else {
                ByteBufferInputStream2(buffer)
            }
            val msg = AudioMuteInfo.ADAPTER.decode(stream)
            buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            freed = true
            setRoomOptions(msg.link_mic_id, msg.is_audio_muted, msg.audio_muted_by_channel)
            return LinkMicTaskResult(null)
        } catch (e: Exception) {
            if (!freed) {
                buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            }
            ViewUtils5.logError(e)
            return EmptyResults.empty()
        }
    }

    /**
     * Forwarded unchanged; reached from handleUserArchJoin with a converted arch type.
     */
    override fun removeUser(id: Long, archType: LinkArchType) {
        delegate.removeUser(id, archType)
    }

    /**
     * Decodes LinkMicAudioState and passes link_mic_id as setFlag's key and audio_occupied as its
     * value.
     */
    fun handleAudioOccupied(buffer: ByteBuffer?): LinkMicTaskResult {
        var freed = false
        try {
            val stream = if (buffer == null) {
                ByteArrayInputStream(ByteArray(0))
            } else {
                ByteBufferInputStream2(buffer)
            }
            val msg = LinkMicAudioState.ADAPTER.decode(stream)
            buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            freed = true
            setFlag(msg.link_mic_id, msg.audio_occupied)
            return LinkMicTaskResult(null)
        } catch (e: Exception) {
            if (!freed) {
                buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            }
            ViewUtils5.logError(e)
            return EmptyResults.empty()
        }
    }

    /**
     * Decodes InviteeUidRequest and passes invitee_uid alone to releaseUser.
     */
    fun handleInvitee(buffer: ByteBuffer?): LinkMicTaskResult {
        var freed = false
        try {
            val stream = if (buffer == null) {
                ByteArrayInputStream(ByteArray(0))
            } else {
                ByteBufferInputStream2(buffer)
            }
            val msg = InviteeUidRequest.ADAPTER.decode(stream)
            buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            freed = true
            releaseUser(msg.invitee_uid)
            return LinkMicTaskResult(null)
        } catch (e: Exception) {
            if (!freed) {
                buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            }
            ViewUtils5.logError(e)
            return EmptyResults.empty()
        }
    }

    /**
     * Decodes LinkMicAvatar; when avatar is absent storeBlob receives null bytes, otherwise the
     * avatar's bytes as an array, keyed by link_mic_id.
     */
    fun handleAvatarUpdate(buffer: ByteBuffer?): LinkMicTaskResult {
        var freed = false
        try {
            val stream = if (buffer == null) {
                ByteArrayInputStream(ByteArray(0))
            } else {
                ByteBufferInputStream2(buffer)
            }
            val msg = LinkMicAvatar.ADAPTER.decode(stream)
            buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            freed = true
            storeBlob(msg.link_mic_id, msg.avatar?.toByteArray())
            return LinkMicTaskResult(null)
        } catch (e: Exception) {
            if (!freed) {
                buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            }
            ViewUtils5.logError(e)
            return EmptyResults.empty()
        }
    }

    /**
     * Decodes LinkMicStateChange; an absent error reaches updateLinkState as null, a present one
     * is converted with toErrorResult first.
     */
    fun handleStateError(buffer: ByteBuffer?): LinkMicTaskResult {
        var freed = false
        try {
            val stream = if (buffer == null) {
                ByteArrayInputStream(ByteArray(0))
            } else {
                ByteBufferInputStream2(buffer)
            }
            val msg = LinkMicStateChange.ADAPTER.decode(stream)
            buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            freed = true
            updateLinkState(msg.state_type, msg.error?.let { LinkMicModelConverter.toErrorResult(it) })
            return LinkMicTaskResult(null)
        } catch (e: Exception) {
            if (!freed) {
                buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            }
            ViewUtils5.logError(e)
            return EmptyResults.empty()
        }
    }

    /**
     * Decodes CompensateImMessage, maps compensate_type onto a CompensateImKind and forwards the
     * message bytes unparsed; for example LINK_MIC_COMPENSATE_IM_REPLY yields
     * CompensateImKind.Reply.
     */
    fun handleCompensate(buffer: ByteBuffer?): LinkMicTaskResult {
        var freed = false
        try {
            val stream = if (buffer == null) {
                ByteArrayInputStream(ByteArray(0))
            } else {
                ByteBufferInputStream2(buffer)
            }
            val msg = CompensateImMessage.ADAPTER.decode(stream)
            buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            // freed is already true here, so an unknown compensate_type thrown below reaches the
            // catch without a second free.
            freed = true
            // A compensate_type other than these three constants throws, so the call is logged
            // and answers EmptyResults.empty(). A new value needs its own branch here.
            val type = when (msg.compensate_type) {
                LinkMicConstants.LINK_MIC_COMPENSATE_IM_INVITE -> CompensateImKind.Invite
                LinkMicConstants.LINK_MIC_COMPENSATE_IM_REPLY -> CompensateImKind.Reply
                LinkMicConstants.LINK_MIC_COMPENSATE_IM_PERMIT -> CompensateImKind.Permit
                else -> throw IllegalArgumentException("Unknown compensate_type: ${msg.compensate_type}")
            }
            // The message body is forwarded as raw bytes; this handler does not decode it.
            handleRawPayload(type, msg.message.toByteArray())
            return LinkMicTaskResult(null)
        } catch (e: Exception) {
            if (!freed) {
                buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            }
            ViewUtils5.logError(e)
            return EmptyResults.empty()
        }
    }

    /**
     * Decodes LinkStateChangeContextMessage like handleStatusChangeMessage, but routes the
     * converted trigger to handleStatusError.
     */
    fun handleLinkStateChangeCallee(buffer: ByteBuffer?): LinkMicTaskResult {
        var freed = false
        try {
            val stream = if (buffer == null) {
                ByteArrayInputStream(ByteArray(0))
            } else {
                ByteBufferInputStream2(buffer)
            }
            val msg = LinkStateChangeContextMessage.ADAPTER.decode(stream)
            buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            freed = true
            handleStatusError(LinkMicModelConverter.toLinkStateTrigger(msg.link_state_change_context))
            return LinkMicTaskResult(null)
        } catch (e: Exception) {
            if (!freed) {
                buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            }
            ViewUtils5.logError(e)
            return EmptyResults.empty()
        }
    }

    /**
     * Decodes LinkMicSourceRequest; link_mic_id and source fill bindSession's sessionId and token
     * in that order.
     */
    fun handleLinkMicSource(buffer: ByteBuffer?): LinkMicTaskResult {
        var freed = false
        try {
            val stream = if (buffer == null) {
                ByteArrayInputStream(ByteArray(0))
            } else {
                ByteBufferInputStream2(buffer)
            }
            val msg = LinkMicSourceRequest.ADAPTER.decode(stream)
            buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            freed = true
            bindSession(msg.link_mic_id, msg.source)
            return LinkMicTaskResult(null)
        } catch (e: Exception) {
            if (!freed) {
                buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            }
            ViewUtils5.logError(e)
            return EmptyResults.empty()
        }
    }

    /**
     * Third reader of LinkStateChangeContextMessage; the converted trigger goes to
     * handleStatusReset.
     */
    fun handleLinkStateChangeContext(buffer: ByteBuffer?): LinkMicTaskResult {
        var freed = false
        try {
            val stream = if (buffer == null) {
                ByteArrayInputStream(ByteArray(0))
            } else {
                ByteBufferInputStream2(buffer)
            }
            val msg = LinkStateChangeContextMessage.ADAPTER.decode(stream)
            buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            freed = true
            handleStatusReset(LinkMicModelConverter.toLinkStateTrigger(msg.link_state_change_context))
            return LinkMicTaskResult(null)
        } catch (e: Exception) {
            if (!freed) {
                buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            }
            ViewUtils5.logError(e)
            return EmptyResults.empty()
        }
    }

    /**
     * Decodes LinkMicRetryError; retry_count becomes reportLinkError's id argument and error is
     * converted with toErrorResult.
     */
    fun handleRetryError(buffer: ByteBuffer?): LinkMicTaskResult {
        var freed = false
        try {
            val stream = if (buffer == null) {
                ByteArrayInputStream(ByteArray(0))
            } else {
                ByteBufferInputStream2(buffer)
            }
            val msg = LinkMicRetryError.ADAPTER.decode(stream)
            buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            freed = true
            reportLinkError(msg.retry_count, LinkMicModelConverter.toErrorResult(msg.error))
            return LinkMicTaskResult(null)
        } catch (e: Exception) {
            if (!freed) {
                buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            }
            ViewUtils5.logError(e)
            return EmptyResults.empty()
        }
    }

    /**
     * Decodes LinkMicJoinRetryInfo; biz_extra is converted with toLayoutConfig or stays null, and
     * retry_count is passed as reportLatency's latency argument.
     */
    fun handleBizExtra(buffer: ByteBuffer?): LinkMicTaskResult {
        var freed = false
        try {
            val stream = if (buffer == null) {
                ByteArrayInputStream(ByteArray(0))
            } else {
                ByteBufferInputStream2(buffer)
            }
            val msg = LinkMicJoinRetryInfo.ADAPTER.decode(stream)
            buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            freed = true
            reportLatency(msg.biz_extra?.let { LinkMicModelConverter.toLayoutConfig(it) }, msg.retry_count)
            return LinkMicTaskResult(null)
        } catch (e: Exception) {
            if (!freed) {
                buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            }
            ViewUtils5.logError(e)
            return EmptyResults.empty()
        }
    }

    /**
     * Decodes LayoutContextWrapper2 and rebuilds its layout_context as a LinkMicLayoutContext.
     */
    fun handleLayoutContext(buffer: ByteBuffer?): LinkMicTaskResult {
        var freed = false
        try {
            val stream = if (buffer == null) {
                ByteArrayInputStream(ByteArray(0))
            } else {
                ByteBufferInputStream2(buffer)
            }
            val msg = LayoutContextWrapper2.ADAPTER.decode(stream)
            buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            freed = true
            val ctx = msg.layout_context
            // layout_id is kept as decoded, and every ui_pos entry is converted in order into
            // mediaPositions.
            val context = LinkMicLayoutContext(
                layoutId = ctx.layout_id,
                mediaPositions = ctx.ui_pos.map { LinkMicModelConverter.toUiPosition(it) }
            )
            handleMediaResult(context)
            return LinkMicTaskResult(null)
        } catch (e: Exception) {
            if (!freed) {
                buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            }
            ViewUtils5.logError(e)
            return EmptyResults.empty()
        }
    }

    /**
     * Decodes LayoutIdRequest and passes layout_id to removeToken.
     */
    fun handleLayoutId(buffer: ByteBuffer?): LinkMicTaskResult {
        var freed = false
        try {
            val stream = if (buffer == null) {
                ByteArrayInputStream(ByteArray(0))
            } else {
                ByteBufferInputStream2(buffer)
            }
            val msg = LayoutIdRequest.ADAPTER.decode(stream)
            buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            freed = true
            removeToken(msg.layout_id)
            return LinkMicTaskResult(null)
        } catch (e: Exception) {
            if (!freed) {
                buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            }
            ViewUtils5.logError(e)
            return EmptyResults.empty()
        }
    }

    /**
     * Decodes PerceptionInfoRequest; source is the key and perception_info's bytes the value
     * passed to storeBinary.
     */
    fun handlePerception(buffer: ByteBuffer?): LinkMicTaskResult {
        var freed = false
        try {
            val stream = if (buffer == null) {
                ByteArrayInputStream(ByteArray(0))
            } else {
                ByteBufferInputStream2(buffer)
            }
            val msg = PerceptionInfoRequest.ADAPTER.decode(stream)
            buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            freed = true
            storeBinary(msg.source, msg.perception_info.toByteArray())
            return LinkMicTaskResult(null)
        } catch (e: Exception) {
            if (!freed) {
                buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            }
            ViewUtils5.logError(e)
            return EmptyResults.empty()
        }
    }

    /**
     * Decodes LinkRtcStateChangeMessage and sends the converted link_rtc_state_change_context to
     * dispatchSignal.
     */
    fun handleRtcStateChangeContext(buffer: ByteBuffer?): LinkMicTaskResult {
        var freed = false
        try {
            val stream = if (buffer == null) {
                ByteArrayInputStream(ByteArray(0))
            } else {
                ByteBufferInputStream2(buffer)
            }
            val msg = LinkRtcStateChangeMessage.ADAPTER.decode(stream)
            buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            freed = true
            dispatchSignal(LinkMicModelConverter.toLinkStateChange(msg.link_rtc_state_change_context))
            return LinkMicTaskResult(null)
        } catch (e: Exception) {
            if (!freed) {
                buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            }
            ViewUtils5.logError(e)
            return EmptyResults.empty()
        }
    }

    /**
     * Takes no buffer; the only step is release, with the usual log-and-empty handling on failure.
     */
    fun handleLeaveAll(): LinkMicTaskResult {
        try {
            release()
            return LinkMicTaskResult(null)
        } catch (e: Exception) {
            ViewUtils5.logError(e)
            return EmptyResults.empty()
        }
    }

    /**
     * Decodes LinkMicRtcNetworkInfo; network_quality is converted with toTxQuality and sent to
     * sendRequest along with link_mic_id.
     */
    fun handleNetworkQuality(buffer: ByteBuffer?): LinkMicTaskResult {
        var freed = false
        try {
            val stream = if (buffer == null) {
                ByteArrayInputStream(ByteArray(0))
            } else {
                ByteBufferInputStream2(buffer)
            }
            val msg = LinkMicRtcNetworkInfo.ADAPTER.decode(stream)
            buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            freed = true
            sendRequest(LinkMicModelConverter.toTxQuality(msg.network_quality), msg.link_mic_id)
            return LinkMicTaskResult(null)
        } catch (e: Exception) {
            if (!freed) {
                buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            }
            ViewUtils5.logError(e)
            return EmptyResults.empty()
        }
    }

    /**
     * Decodes LinkMicOnlineUserStateInfo; online_user_state is converted with toOnlineState and
     * passed to handleDeviceChange together with link_mic_id.
     */
    fun handleOnlineUserState(buffer: ByteBuffer?): LinkMicTaskResult {
        var freed = false
        try {
            val stream = if (buffer == null) {
                ByteArrayInputStream(ByteArray(0))
            } else {
                ByteBufferInputStream2(buffer)
            }
            val msg = LinkMicOnlineUserStateInfo.ADAPTER.decode(stream)
            buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            freed = true
            handleDeviceChange(LinkMicModelConverter.toOnlineState(msg.online_user_state), msg.link_mic_id)
            return LinkMicTaskResult(null)
        } catch (e: Exception) {
            if (!freed) {
                buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            }
            ViewUtils5.logError(e)
            return EmptyResults.empty()
        }
    }

    /**
     * Decodes RtcConnectionInfo; the converted rtc_connection_state and link_mic_id fill
     * handleServerMessage's state and message in that order.
     */
    fun handleRtcConnectionState(buffer: ByteBuffer?): LinkMicTaskResult {
        var freed = false
        try {
            val stream = if (buffer == null) {
                ByteArrayInputStream(ByteArray(0))
            } else {
                ByteBufferInputStream2(buffer)
            }
            val msg = RtcConnectionInfo.ADAPTER.decode(stream)
            buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            freed = true
            handleServerMessage(LinkMicModelConverter.toRtcConnectionState(msg.rtc_connection_state), msg.link_mic_id)
            return LinkMicTaskResult(null)
        } catch (e: Exception) {
            if (!freed) {
                buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            }
            ViewUtils5.logError(e)
            return EmptyResults.empty()
        }
    }

    /**
     * Forwarded unchanged; reached from handleUserLinkState with a converted trigger context as
     * archListener.
     */
    override fun updateUserSettings(id: Long, archType: LinkArchType, archListener: ArchListener) {
        delegate.updateUserSettings(id, archType, archListener)
    }

    /**
     * Decodes ChannelRequest2 and passes channel_id to resumeLink.
     */
    fun handleChannelId(buffer: ByteBuffer?): LinkMicTaskResult {
        var freed = false
        try {
            val stream = if (buffer == null) {
                ByteArrayInputStream(ByteArray(0))
            } else {
                ByteBufferInputStream2(buffer)
            }
            val msg = ChannelRequest2.ADAPTER.decode(stream)
            buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            freed = true
            resumeLink(msg.channel_id)
            return LinkMicTaskResult(null)
        } catch (e: Exception) {
            if (!freed) {
                buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            }
            ViewUtils5.logError(e)
            return EmptyResults.empty()
        }
    }

    /**
     * Decodes ChannelPreJoin; channel_id and is_pre_join fill setUserMuted's id and muted in that
     * order.
     */
    fun handlePreJoin(buffer: ByteBuffer?): LinkMicTaskResult {
        var freed = false
        try {
            val stream = if (buffer == null) {
                ByteArrayInputStream(ByteArray(0))
            } else {
                ByteBufferInputStream2(buffer)
            }
            val msg = ChannelPreJoin.ADAPTER.decode(stream)
            buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            freed = true
            setUserMuted(msg.channel_id, msg.is_pre_join)
            return LinkMicTaskResult(null)
        } catch (e: Exception) {
            if (!freed) {
                buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            }
            ViewUtils5.logError(e)
            return EmptyResults.empty()
        }
    }

    /**
     * Decodes the same ChannelRequest2 as handleChannelId but passes channel_id to cancelTimeout.
     */
    fun handleChannelIdLeave(buffer: ByteBuffer?): LinkMicTaskResult {
        var freed = false
        try {
            val stream = if (buffer == null) {
                ByteArrayInputStream(ByteArray(0))
            } else {
                ByteBufferInputStream2(buffer)
            }
            val msg = ChannelRequest2.ADAPTER.decode(stream)
            buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            freed = true
            cancelTimeout(msg.channel_id)
            return LinkMicTaskResult(null)
        } catch (e: Exception) {
            if (!freed) {
                buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            }
            ViewUtils5.logError(e)
            return EmptyResults.empty()
        }
    }

    /**
     * Decodes LinkMicStateChangeEvent; change_state_type is the id and state_model is converted
     * with toLayoutSnapshot before updateUserInfo.
     */
    fun handleChangeState(buffer: ByteBuffer?): LinkMicTaskResult {
        var freed = false
        try {
            val stream = if (buffer == null) {
                ByteArrayInputStream(ByteArray(0))
            } else {
                ByteBufferInputStream2(buffer)
            }
            val msg = LinkMicStateChangeEvent.ADAPTER.decode(stream)
            buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            freed = true
            updateUserInfo(msg.change_state_type, LinkMicModelConverter.toLayoutSnapshot(msg.state_model))
            return LinkMicTaskResult(null)
        } catch (e: Exception) {
            if (!freed) {
                buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            }
            ViewUtils5.logError(e)
            return EmptyResults.empty()
        }
    }

    /**
     * Decodes StreamIdMessage and passes stream_id to clearToken.
     */
    fun handleStreamId(buffer: ByteBuffer?): LinkMicTaskResult {
        var freed = false
        try {
            val stream = if (buffer == null) {
                ByteArrayInputStream(ByteArray(0))
            } else {
                ByteBufferInputStream2(buffer)
            }
            val msg = StreamIdMessage.ADAPTER.decode(stream)
            buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            freed = true
            clearToken(msg.stream_id)
            return LinkMicTaskResult(null)
        } catch (e: Exception) {
            if (!freed) {
                buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            }
            ViewUtils5.logError(e)
            return EmptyResults.empty()
        }
    }

    /**
     * Decodes LinkMicRtcStateChangeInfo; link_mic_id is passed as decoded, while arch type and
     * user event context are converted before notifyUserEvent.
     */
    fun handleLinkArchType(buffer: ByteBuffer?): LinkMicTaskResult {
        var freed = false
        try {
            val stream = if (buffer == null) {
                ByteArrayInputStream(ByteArray(0))
            } else {
                ByteBufferInputStream2(buffer)
            }
            val msg = LinkMicRtcStateChangeInfo.ADAPTER.decode(stream)
            buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            freed = true
            notifyUserEvent(
                msg.link_mic_id,
                LinkMicModelConverter.toLinkArchType(msg.link_arch_type),
                LinkMicModelConverter.toUserLinkEvent(msg.user_link_rtc_state_change_context)
            )
            return LinkMicTaskResult(null)
        } catch (e: Exception) {
            if (!freed) {
                buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            }
            ViewUtils5.logError(e)
            return EmptyResults.empty()
        }
    }

    /**
     * Decodes UserLinkStateChangeInfo; the uid, converted arch type and converted trigger context
     * go to updateUserSettings.
     */
    fun handleUserLinkState(buffer: ByteBuffer?): LinkMicTaskResult {
        var freed = false
        try {
            val stream = if (buffer == null) {
                ByteArrayInputStream(ByteArray(0))
            } else {
                ByteBufferInputStream2(buffer)
            }
            val msg = UserLinkStateChangeInfo.ADAPTER.decode(stream)
            buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            freed = true
            updateUserSettings(
                msg.uid,
                LinkMicModelConverter.toLinkArchType(msg.link_arch_type),
                LinkMicModelConverter.toTriggerContext(msg.user_link_state_change_context)
            )
            return LinkMicTaskResult(null)
        } catch (e: Exception) {
            if (!freed) {
                buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            }
            ViewUtils5.logError(e)
            return EmptyResults.empty()
        }
    }

    /**
     * Decodes LinkArchInfo and calls updateUserState with uid and the converted arch type.
     */
    fun handleUserArchFlag(buffer: ByteBuffer?): LinkMicTaskResult {
        var freed = false
        try {
            val stream = if (buffer == null) {
                ByteArrayInputStream(ByteArray(0))
            } else {
                ByteBufferInputStream2(buffer)
            }
            val msg = LinkArchInfo.ADAPTER.decode(stream)
            buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            freed = true
            updateUserState(msg.uid, LinkMicModelConverter.toLinkArchType(msg.link_arch_type))
            return LinkMicTaskResult(null)
        } catch (e: Exception) {
            if (!freed) {
                buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            }
            ViewUtils5.logError(e)
            return EmptyResults.empty()
        }
    }

    /**
     * Decodes LinkArchInfo, like handleUserArchFlag, but calls removeUser with the same two
     * arguments.
     */
    fun handleUserArchJoin(buffer: ByteBuffer?): LinkMicTaskResult {
        var freed = false
        try {
            val stream = if (buffer == null) {
                ByteArrayInputStream(ByteArray(0))
            } else {
                ByteBufferInputStream2(buffer)
            }
            val msg = LinkArchInfo.ADAPTER.decode(stream)
            buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            freed = true
            removeUser(msg.uid, LinkMicModelConverter.toLinkArchType(msg.link_arch_type))
            return LinkMicTaskResult(null)
        } catch (e: Exception) {
            if (!freed) {
                buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            }
            ViewUtils5.logError(e)
            return EmptyResults.empty()
        }
    }

    /**
     * Decodes VideoMuteLinkMicRequest; link_mic_id and is_video_mute fill setPermission's
     * linkMicId and permitted in that order.
     */
    fun handleVideoMuteChange(buffer: ByteBuffer?): LinkMicTaskResult {
        var freed = false
        try {
            val stream = if (buffer == null) {
                ByteArrayInputStream(ByteArray(0))
            } else {
                ByteBufferInputStream2(buffer)
            }
            val msg = VideoMuteLinkMicRequest.ADAPTER.decode(stream)
            buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            freed = true
            setPermission(msg.link_mic_id, msg.is_video_mute)
            return LinkMicTaskResult(null)
        } catch (e: Exception) {
            if (!freed) {
                buffer?.let { MoltenFfiLinkMicSdk.freeNativeMemory(it) }
            }
            ViewUtils5.logError(e)
            return EmptyResults.empty()
        }
    }

    /**
     * Forwarded unchanged; reached from handleLinkStateChangeContext.
     */
    override fun handleStatusReset(linkState: LinkStateChangeContext) {
        delegate.handleStatusReset(linkState)
    }

    /**
     * Forwarded unchanged; reached from handleRtcStateChangeContext.
     */
    override fun dispatchSignal(linkInfo: LinkRtcStateChangeContext) {
        delegate.dispatchSignal(linkInfo)
    }

    /**
     * Forwarded unchanged; reached from handleLinkStateChangeCallee.
     */
    override fun handleStatusError(linkState: LinkStateChangeContext) {
        delegate.handleStatusError(linkState)
    }

    /**
     * Forwarded unchanged; reached from handleNetworkQuality.
     */
    override fun sendRequest(networkQuality: NetworkQuality2, linkMicId: String) {
        delegate.sendRequest(networkQuality, linkMicId)
    }

    /**
     * Forwarded unchanged; extraInfo is null when the message had no extra_info.
     */
    override fun batchUpdateUsers(ids: List<Long>, source: ListChangeSource, extraInfo: LinkMicListChangeExtraInfo?) {
        delegate.batchUpdateUsers(ids, source, extraInfo)
    }

    /**
     * Forwarded unchanged; reached from dispatch's CorePropertiesRequest branch.
     */
    override fun applyConfig(properties: LinkMicCoreProperties) {
        delegate.applyConfig(properties)
    }

    /**
     * Returns the delegate's answer unchanged; dispatch encodes it into a BoolResultMessage.
     */
    override fun shouldAcceptLink(imModel: LinkMicImModel): Boolean {
        return delegate.shouldAcceptLink(imModel)
    }

    /**
     * Forwarded unchanged; reached from handlePreJoin.
     */
    override fun setUserMuted(id: Long, muted: Boolean) {
        delegate.setUserMuted(id, muted)
    }

    /**
     * Forwarded unchanged; reached from handleInvitee.
     */
    override fun releaseUser(id: Long) {
        delegate.releaseUser(id)
    }

    /**
     * Forwarded unchanged; reached from dispatch's DroppedImModelRequest branch.
     */
    override fun onSessionChanged(droppedImModel: LinkMicDroppedImModel) {
        delegate.onSessionChanged(droppedImModel)
    }

    /**
     * Forwarded unchanged; the second of the three ListChangeMessage targets.
     */
    override fun batchRemoveUsers(ids: List<Long>, source: ListChangeSource, extraInfo: LinkMicListChangeExtraInfo?) {
        delegate.batchRemoveUsers(ids, source, extraInfo)
    }

    /**
     * Forwarded unchanged; info is null when biz_extra was absent.
     */
    override fun reportLatency(info: CompensateInfo?, latency: Long) {
        delegate.reportLatency(info, latency)
    }

    /**
     * Forwarded unchanged; reached from handleVideoMute.
     */
    override fun setEnabled(enabled: Boolean) {
        delegate.setEnabled(enabled)
    }

    /**
     * Forwarded unchanged; bytes is null when the avatar was absent.
     */
    override fun storeBlob(key: String, bytes: ByteArray?) {
        delegate.storeBlob(key, bytes)
    }

    /**
     * Forwarded unchanged; reached from handleAudioOccupied.
     */
    override fun setFlag(key: String, value: Boolean) {
        delegate.setFlag(key, value)
    }

    /**
     * Forwarded unchanged; reached from handlePerception.
     */
    override fun storeBinary(key: String, bytes: ByteArray?) {
        delegate.storeBinary(key, bytes)
    }

    /**
     * Forwarded unchanged; reached from dispatch's ContentPositionListMessage branch.
     */
    override fun updateStreams(streams: List<ContentPositionEntry>) {
        delegate.updateStreams(streams)
    }

    /**
     * Forwarded unchanged; kind is always one of the three mapped by handleCompensate.
     */
    override fun handleRawPayload(kind: CompensateImKind, bytes: ByteArray?) {
        delegate.handleRawPayload(kind, bytes)
    }

    /**
     * Forwarded unchanged; reached from handleChannelIdLeave.
     */
    override fun cancelTimeout(id: Long) {
        delegate.cancelTimeout(id)
    }

    /**
     * Forwarded unchanged; reached from dispatch's LinkedListMessage branch.
     */
    override fun updateCandidates(users: List<LinkMicLinkUser>) {
        delegate.updateCandidates(users)
    }

    /**
     * Forwarded unchanged; reached from handleLinkMicSource.
     */
    override fun bindSession(sessionId: String, token: String) {
        delegate.bindSession(sessionId, token)
    }

    /**
     * Forwarded unchanged; reached from dispatch's DisplayNameRequest branch.
     */
    override fun setDisplayName(id: Long, name: String) {
        delegate.setDisplayName(id, name)
    }

    /**
     * Forwarded unchanged; reached from handleStreamId.
     */
    override fun clearToken(key: String) {
        delegate.clearToken(key)
    }

    /**
     * Forwarded unchanged; reached from handleAudioMute.
     */
    override fun setRoomOptions(roomId: String, flagA: Boolean, flagB: Boolean) {
        delegate.setRoomOptions(roomId, flagA, flagB)
    }

    /**
     * Forwarded unchanged; reached from dispatch's position list branch.
     */
    override fun updateMembers(positions: List<LinkMicPosition>) {
        delegate.updateMembers(positions)
    }

    /**
     * Forwarded unchanged; reached from handleOnlineUserState.
     */
    override fun handleDeviceChange(state: OnlineUserState, linkMicId: String) {
        delegate.handleDeviceChange(state, linkMicId)
    }

    /**
     * Forwarded unchanged; reached from dispatch's UserLeaveRequest branch.
     */
    override fun logEvent(id: Long, name: String, detail: String) {
        delegate.logEvent(id, name, detail)
    }

    /**
     * Forwarded unchanged; error is null when the decoded state change had none.
     */
    override fun updateLinkState(id: Long, error: LinkMicError?) {
        delegate.updateLinkState(id, error)
    }

    /**
     * Returns the delegate's value unchanged; dispatch encodes it the same way as
     * shouldAcceptLink's.
     */
    override fun isActive(): Boolean {
        return delegate.isActive()
    }

    /**
     * Forwarded unchanged; reached from a no-payload branch of dispatch.
     */
    override fun stopLink() {
        delegate.stopLink()
    }

    /**
     * Forwarded unchanged; reached from handleChannelId.
     */
    override fun resumeLink(id: Long) {
        delegate.resumeLink(id)
    }

    /**
     * Forwarded unchanged; reached from a no-payload branch of dispatch.
     */
    override fun reset() {
        delegate.reset()
    }

    /**
     * Forwarded unchanged; reached from handleLayoutContext.
     */
    override fun handleMediaResult(layout: LinkMicLayoutContext) {
        delegate.handleMediaResult(layout)
    }

    /**
     * Forwarded unchanged; reached from dispatch's LeaveGroupRequest branch.
     */
    override fun onRoomInfo(info: LinkMicImSelfShouldLeaveGroupModel) {
        delegate.onRoomInfo(info)
    }

    /**
     * Forwarded unchanged; reached from dispatch's NicknameUpdateRequest branch.
     */
    override fun updateNickname(id: Long, nickname: String) {
        delegate.updateNickname(id, nickname)
    }

    /**
     * Forwarded unchanged; reached from dispatch's JoinStateRequest branch.
     */
    override fun handleRtcEvent(joinState: JoinState) {
        delegate.handleRtcEvent(joinState)
    }

    /**
     * Forwarded unchanged; the third of the three ListChangeMessage targets.
     */
    override fun refreshUsers(ids: List<Long>, source: ListChangeSource, extraInfo: LinkMicListChangeExtraInfo?) {
        delegate.refreshUsers(ids, source, extraInfo)
    }

    /**
     * Forwarded unchanged; reached from a no-payload branch of dispatch.
     */
    override fun flush() {
        delegate.flush()
    }

    /**
     * Forwarded unchanged; reached from handleVideoMuteChange.
     */
    override fun setPermission(linkMicId: String, permitted: Boolean) {
        delegate.setPermission(linkMicId, permitted)
    }

    /**
     * Forwarded unchanged; reached from handleChangeState.
     */
    override fun updateUserInfo(id: Long, state: LinkMicStateModel) {
        delegate.updateUserInfo(id, state)
    }

    /**
     * Forwarded unchanged; reached from handleLayoutId.
     */
    override fun removeToken(token: String) {
        delegate.removeToken(token)
    }

    /**
     * Forwarded unchanged; reached from handleRtcConnectionState.
     */
    override fun handleServerMessage(state: RtcConnectionState, message: String) {
        delegate.handleServerMessage(state, message)
    }

    /**
     * Forwarded unchanged; reached from handleRetryError.
     */
    override fun reportLinkError(id: Long, error: LinkMicError) {
        delegate.reportLinkError(id, error)
    }

    /**
     * Forwarded unchanged; reached from a no-payload branch of dispatch.
     */
    override fun disconnect() {
        delegate.disconnect()
    }

    /**
     * Forwarded unchanged; reached only through handleLeaveAll.
     */
    override fun release() {
        delegate.release()
    }
}
