/*
 * Translates between the link-mic app models and the live SDK and wire types, holding no state of
 * its own. applyVideoConfig writes a mix-stream config into a layout config in place, while the
 * other functions each return a new or pooled object, or an enum picked from a numeric or enum
 * code. Each when-based mapping ends in a default branch, so an unknown input yields a fallback
 * such as Unknown, Checked, EmptySlot or a failed dispatch status.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicRtcMixBitrateSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicUserPoolFix
import alrelin.linkmic.common.PosIdentity

internal object LinkMicMapper {
	/**
	 * layoutMode is always copied; other fields are applied only when positive or non-empty, so
	 * zero values leave config's current setting untouched, except resolution and video bitrate,
	 * which fall back to defaults.
	 */
	internal fun applyVideoConfig(
		config: LayoutInfo6,
		mixConfig: LinkMicRtcMixStreamConfig,
		defaultResolution: () -> ResolutionSetting,
	) {
		config.layoutMode = mixConfig.layoutMode
		// Codec names match case-insensitively; any name other than h264 or bytevc1, e.g. "av1",
		// is sent as H264.
		mixConfig.videoInfo.also { video ->
			if (video.codec != "") {
				(when (video.codec.lowercase()) {
					"" -> null
					"h264" -> VideoCodec.H264
					"bytevc1" -> VideoCodec.BYTEVC1
					else -> VideoCodec.H264
				})?.let { config.videoCodec = it }
			}
			// Frame rate arrives as Long and is narrowed with toInt; gop is passed on as Long.
			video.frameRate.takeIf { it > 0L }?.toInt()?.let { config.setFrameRate(it) }
			video.gop.takeIf { it > 0L }?.let { config.setGop(it) }
			// Both dimensions must be positive; a 1280x0 layout is ignored and the
			// defaultResolution supplier is consulted instead.
			if (video.layoutInfo.width > 0L && video.layoutInfo.height > 0L) {
				config.setResolution(video.layoutInfo.width.toInt(), video.layoutInfo.height.toInt())
			} else {
				// The supplier is invoked only on this branch, and its result is applied only if
				// both sides are positive; otherwise the previous resolution stays.
				defaultResolution().also { resolution ->
					if (resolution.width > 0 && resolution.height > 0) config.setResolution(resolution.width, resolution.height)
				}
			}
			// A positive mix bitrate is used as is; zero or negative falls back to the
			// LinkMicRtcMixBitrateSetting value.
			video.layoutInfo.bitrate.takeIf { it > 0L }?.toInt()?.let(config::setBitrate)
				?: run { config.setBitrate(LinkMicRtcMixBitrateSetting.getValue()) }
		}
		mixConfig.audioInfo.also { audio ->
			audio.bitrate.takeIf { it > 0L }?.toInt()?.also { i ->
				config.audioBitrate = when {
					// Audio bitrate is clamped into 32..256: 16 becomes 32, 320 becomes 256, and
					// 128 passes through.
					i < 32 -> 32
					i > 256 -> 256
					else -> i
				}
			}
			// Only mono stays 1; every other positive count, e.g. 6, is sent as 2 channels.
			audio.channelCount.takeIf { it > 0L }?.toInt()?.also { i ->
				config.audioChannels = when (i) {
					1 -> 1
					2 -> 2
					else -> 2
				}
			}
			// Sample rate is narrowed from Long to Int with no range check.
			audio.sampleRate.takeIf { it > 0L }?.let { config.setSampleRate(sampleRate = it.toInt()) }
			if (audio.streamAudioAacProfile != "") {
				// Profile names are case-insensitive: lc and main map to LC, hev1 and hev2 to HE,
				// and anything else to LC.
				config.aacProfile = when (audio.streamAudioAacProfile.lowercase()) {
					"" -> null
					"lc", "main" -> AacProfile.LC
					"hev1", "hev2" -> AacProfile.HE
					else -> AacProfile.LC
				}
			}
		}
	}

	/**
	 * Codes 1 to 4 select a specific action; 0, negatives and any other code fall to Checked.
	 */
	internal fun toBizUserShowAction(bizUserShowAction: Int): BizUserShowAction = when (bizUserShowAction) {
		1 -> BizUserShowAction.NotChecked
		2 -> BizUserShowAction.Hide
		3 -> BizUserShowAction.Open
		4 -> BizUserShowAction.Close
		else -> BizUserShowAction.Checked
	}

	/**
	 * Builds a fresh StreamMixConfig from a dispatch result; dispatchType comes from
	 * DispatchConstants, not from the result.
	 */
	internal fun toDispatchConfig(result: UrlDispatchResult): StreamMixConfig {
		val config = StreamMixConfig()
		config.originUrl = result.originUrl
		config.mediaUrl = result.mediaUrl
		config.sessionId = result.sessionId
		config.roomId = result.roomId
		config.dispatchType = DispatchConstants.dispatchType
		// A null state, or one outside the listed cases, is reported as
		// DISPATCH_OKHTTP_DISPATCH_FAILED, the same status as a real OkHttp dispatch failure.
		config.effectDesc = result.state?.let {
			when (it) {
				DispatchResult.DISPATCH_SUCCESS -> DispatchStatus.DISPATCH_SUCCESS
				DispatchResult.DISPATCH_NOT_REACHED -> DispatchStatus.DISPATCH_NOT_REACHED
				DispatchResult.DISPATCH_WRONG_FORMAT -> DispatchStatus.DISPATCH_WRONG_FORMAT
				DispatchResult.DISPATCH_TIMEOUT -> DispatchStatus.DISPATCH_TIMEOUT
				DispatchResult.DISPATCH_INVALID_ORIGIN_URL -> DispatchStatus.DISPATCH_INVALID_ORIGIN_URL
				DispatchResult.DISPATCH_INVALID_FINAL_URL -> DispatchStatus.DISPATCH_INVALID_FINAL_URL
				DispatchResult.DISPATCH_CRONET_NOT_INIT -> DispatchStatus.DISPATCH_CRONET_NOT_INIT
				DispatchResult.DISPATCH_OKHTTP_DISPATCH_FAILED -> DispatchStatus.DISPATCH_OKHTTP_DISPATCH_FAILED
				else -> DispatchStatus.DISPATCH_OKHTTP_DISPATCH_FAILED
			}
		} ?: DispatchStatus.DISPATCH_OKHTTP_DISPATCH_FAILED
		return config
	}

	/**
	 * Both 10010 and 10011 map to LiveStreamError; unlisted codes such as 10005 give Unknown.
	 */
	internal fun toEventType(code: Long): FinishChannelReason = when (code) {
		10001L -> FinishChannelReason.AnchorTrigger
		10002L -> FinishChannelReason.MSeqStart
		10004L -> FinishChannelReason.CloseLiveRoom
		10003L -> FinishChannelReason.AnchorMicInterrupt
		10011L -> FinishChannelReason.LiveStreamError
		10010L -> FinishChannelReason.LiveStreamError
		10021L -> FinishChannelReason.PunishCenterIm
		else -> FinishChannelReason.Unknown
	}

	/**
	 * 0 and any unlisted code, e.g. 10017, both give Unknown.
	 */
	internal fun toLeaveReason(code: Int): LeaveReason = when (code) {
		0 -> LeaveReason.Unknown
		10001 -> LeaveReason.ClickQuickLeaveBtn
		10002 -> LeaveReason.ManageViewClickLeave
		10003 -> LeaveReason.LiveEnd
		10004 -> LeaveReason.FeedbackV3
		10005 -> LeaveReason.OnlyOneTapGoLive
		10011 -> LeaveReason.OptimizeFirstEnterInList
		10012 -> LeaveReason.MaximumGuestsReached
		10013 -> LeaveReason.GuestPauseTimeout
		10014 -> LeaveReason.AppWillTerminate
		10015 -> LeaveReason.PlayPipWindow
		10016 -> LeaveReason.OnlyOne
		10018 -> LeaveReason.GuestResetLinkmicStatus
		10021 -> LeaveReason.ReplyFailed
		10022 -> LeaveReason.JoinChannelError
		10023 -> LeaveReason.PermitMessageTimeout
		10031 -> LeaveReason.RtcError
		10032 -> LeaveReason.AnchorOffline
		10033 -> LeaveReason.RtcLost
		10041 -> LeaveReason.AppliedAudioPanelClose
		10042 -> LeaveReason.InvitedAudioPanelClose
		10043 -> LeaveReason.AppliedVideoPanelClose
		10044 -> LeaveReason.InvitedVideoPanelClose
		10045 -> LeaveReason.AppliedAudioPanelTimeout
		10046 -> LeaveReason.InvitedAudioPanelTimeout
		10047 -> LeaveReason.AppliedVideoPanelTimeout
		10048 -> LeaveReason.InvitedVideoPanelTimeout
		10049 -> LeaveReason.ReplyReserveAcceptFailed
		10080 -> LeaveReason.LeaveGroupWithUserClickDisconnect
		10081 -> LeaveReason.LeaveGroupWithPerceptionMessage
		10082 -> LeaveReason.LeaveGroupWithMicRoomStart
		10083 -> LeaveReason.LeaveGroupWithDetachView
		10084 -> LeaveReason.LeaveGroupWithModeSwitch
		10085 -> LeaveReason.LeaveGroupWithCohostResume
		else -> LeaveReason.Unknown
	}

	/**
	 * When LinkMicUserPoolFix is enabled, a new LinkUser is built on each call; otherwise one is
	 * taken from LinkUserPool and the fields listed here are overwritten.
	 */
	internal fun toLinkUser(user: LinkMicLinkUser): LinkUser = (if (LinkMicUserPoolFix.enable()) LinkUser.Builder().build() else LinkUserPool.acquire()).apply {
		roomId = user.roomId
		userId = user.userId
		channelId = user.channelId
		linkMicId = user.linkMicId
		channelOwnerLinkedTime = user.linkedTime
		channelOwnerJoinTime = user.joinTime
		audioMutedByChannel = user.audioMutedByChannel
		audioSwitchOn = user.audioSwitchOn
		videoSwitchOn = user.videoSwitchOn
		audioOccupied = user.audioOccupied
		ownerUid = user.ownerUid
		ownerRoomId = user.ownerRoomId
		ownerChannelId = user.ownerChannelId
		// linkedTime feeds both channelOwnerLinkedTime and linkedTimeNano.
		linkedTimeNano = user.linkedTime
		// Invite maps to 2, Apply to 1, and any other sync type to 0.
		linkUserType = when (user.userType) {
			LinkMicSyncType.Invite -> 2
			LinkMicSyncType.Apply -> 1
			else -> 0
		}
		onLineUserState = toUserStateCode(user.onlineUserState)
		groupLinkMicId = user.groupLinkMicId
		groupChannelId = user.groupChannelId
	}

	internal fun toPosIdentity(key: PosIdentityKey) = PosIdentity().also {
		it.type = key.posType.intoInt()
		it.value = key.value
	}

	/**
	 * Type codes 1 to 3 pick a concrete PosIdentityType; 0 or any other code becomes EmptySlot,
	 * and value is kept as is.
	 */
	internal fun toPosIdentityKey(identity: PosIdentity): PosIdentityKey = PosIdentityKey(
		when (identity.type) {
			1 -> PosIdentityType.RtcUserId
			2 -> PosIdentityType.RtcStreamId
			3 -> PosIdentityType.LiveUserId
			else -> PosIdentityType.EmptySlot
		},
		identity.value,
	)

	/**
	 * Online is 2, Offline 1 and any other state 0; toLinkUser stores this code as
	 * onLineUserState.
	 */
	internal fun toUserStateCode(state: OnlineUserState) = when (state) {
		OnlineUserState.Online -> 2
		OnlineUserState.Offline -> 1
		else -> 0
	}
}
