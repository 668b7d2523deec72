/*
 * Tracks which channel ID, read from stream SEI frames, is being identified, and reports when
 * identification starts or fails. onLinkWidgetData is the entry point. It drops frames that have
 * no app data and are not a video scene, and returns while linked. It then validates the frame. A
 * valid frame records its channel in seiChannelId and reports a start. An invalid frame reports a
 * failure and clears tracking, but only when a channel was being tracked. getArchType maps the
 * frame's linker arch type to an enum, and getChannelIdFromSei picks the channel field that
 * matches that type.
 */
package app.ui

import android.os.SystemClock

object MultiHostSeiHelper {
    /**
     * Channel ID currently being identified. It is set when a start is reported, reset by
     * clearIdentifyingChannelId, and compared with incoming IDs to suppress repeated starts.
     */
    var seiChannelId = ""
    val unknownArchType = RoomArchType.UNKNOWN

    fun forceCrossRoomArch(): RoomArchType {
        LiveMatchHelper.getInteractService().isCrossRoomEnabled()
        return RoomArchType.CROSS_ROOM_ARCH
    }

    fun onLinkWidgetData(info: SeiFrameInfo?) {
        Logger26.i(
            "MultiHostSeiIdentifyMetricsHelper",
            "setLinkWidgetData" + ", sei origin = ${info?.origin}"
        )

        var shouldSkipSEI: Boolean
        run {
            val data = info?.seiStruct?.appData
            // A frame is skipped only when it lacks app data and is not a video scene. A null info
            // counts as lacking app data.
            shouldSkipSEI = data == null && !isVideoScene(info)
        }
        if (shouldSkipSEI) {
            Logger26.i(
                "MultiHostSeiIdentifyMetricsHelper",
                "setLinkWidgetData" + ", shouldSkipSEI = true"
            )
            return
        }
        // While the link is established, no identification is started or failed.
        val isLined = LiveMatchHelper.getInteractService().getLinkState().isLinked()
        if (isLined) {
            Logger26.i(
                "MultiHostSeiIdentifyMetricsHelper",
                "setLinkWidgetData" + ", return isLined = true"
            )
            return
        }

        // All four checks must pass: the frame has flagged data, the channel ID has text, the ID
        // is not "0", and there is more than one grid. For example, a frame with a single grid
        // fails.
        val isCoHostSei = info?.hasFlaggedData() == true
        val isSeiChannelIdNotBlank = BooleanUtils.isTrue(getChannelIdFromSei(info).hasText())
        val isSeiChannelIdNot0 = getChannelIdFromSei(info) != "0"
        val isSeiCountValid: Boolean
        run {
            val data = info?.seiStruct?.appData
            val grids = data?.grids
            isSeiCountValid = info != null && grids != null && grids.size > 1
        }
        Logger26.i(
            "MultiHostSeiIdentifyMetricsHelper",
            "isSeiValid" +
                ", isCoHostSei=$isCoHostSei" +
                ", isSeiChannelIdNotBlank=$isSeiChannelIdNotBlank" +
                ", isSeiChannelIdNot0=$isSeiChannelIdNot0" +
                ", isSeiCountValid=$isSeiCountValid"
        )
        if (isCoHostSei && isSeiChannelIdNotBlank && isSeiChannelIdNot0 && isSeiCountValid) {
            // A channel that is already being identified is not reported again, so repeated frames
            // from one channel produce a single start.
            val iCI = isChannelIdIdentifying(getChannelIdFromSei(info))
            if (iCI) {
                Logger26.i(
                    "MultiHostSeiIdentifyMetricsHelper",
                    "setLinkWidgetData" + ", return isChannelIdIdentifying = true"
                )
                return
            }
            seiChannelId = getChannelIdFromSei(info)
            // Stores the uptime at which identification started in lastGuestId.
            LinkMicRuntimeState.lastGuestId = SystemClock.uptimeMillis()
            val archType = getArchType(info).type
            val sessionId = LinkMicRuntimeState.sessionId
            // Elapsed live time: the current server time minus the room's start time.
            val liveTime =
                NetServer.currentTime() - LiveMatchHelper.getRoomContext().getRoom().getStartTime()
            MultiHostEventHelper().reportIdentifyStart(
                getArchType(info).type,
                getChannelIdFromSei(info).parseLongSafe(),
                liveTime,
                "sei"
            )
            Logger26.i(
                "MultiHostSeiIdentifyMetricsHelper",
                "setLinkWidgetData" + ", sei identifying start, SEIChannelId=$seiChannelId"
            )
        } else {
            // An invalid frame counts as a failure only when a channel was being tracked. The
            // failure is reported with the unknown arch type and the tracked ID, and then tracking
            // is cleared.
            if (seiChannelId.hasText()) {
                MultiHostEventHelper().reportIdentifyFail(
                    unknownArchType.type,
                    seiChannelId.parseLongSafe(),
                    NetServer.currentTime() - LiveMatchHelper.getRoomContext().getRoom().getStartTime(),
                    "invalid_app_data"
                )
                clearIdentifyingChannelId("setLinkWidgetData")
                Logger26.i(
                    "MultiHostSeiIdentifyMetricsHelper",
                    "setLinkWidgetData" + ", return isSeiValid = false, isChannelIdIdentifying = true"
                )
                return
            } else {
                Logger26.i(
                    "MultiHostSeiIdentifyMetricsHelper",
                    "setLinkWidgetData" + ", return isSeiValid = false, isChannelIdIdentifying = false"
                )
            }
        }
    }

    fun clearIdentifyingChannelId(source: String) {
        Logger26.i(
            "MultiHostSeiIdentifyMetricsHelper",
            "clearIdentifyingSEIChannelId" + ", source=$source, clear SEIChannelId=$seiChannelId"
        )
        seiChannelId = ""
    }

    fun isChannelIdIdentifying(channelId: String): Boolean {
        Logger26.i(
            "MultiHostSeiIdentifyMetricsHelper",
            "isChannelIdIdentifying" + ", channelId=$channelId"
        )
        return seiChannelId == channelId
    }

    fun getArchType(info: SeiFrameInfo?): RoomArchType {
        // Any value other than the three known types maps to UNKNOWN, and so does missing info or
        // app data.
        when (info?.seiStruct?.appData?.linkerArchType) {
            RoomArchType.OLD_ARCH.type -> {
                return RoomArchType.OLD_ARCH
            }
            RoomArchType.MULTI_ARCH.type -> {
                return RoomArchType.MULTI_ARCH
            }
            RoomArchType.CROSS_ROOM_ARCH.type -> {
                return RoomArchType.CROSS_ROOM_ARCH
            }
        }
        return RoomArchType.UNKNOWN
    }

    fun getChannelIdFromSei(info: SeiFrameInfo?): String {
        // Cross-room frames carry the ID in groupChannelId. All other types, including UNKNOWN,
        // use channelId. Missing data gives an empty string.
        when (getArchType(info)) {
            RoomArchType.CROSS_ROOM_ARCH -> {
                return info?.seiStruct?.appData?.groupChannelId ?: ""
            }
            RoomArchType.MULTI_ARCH -> {
                return info?.seiStruct?.appData?.channelId ?: ""
            }
            RoomArchType.OLD_ARCH -> {
                return info?.seiStruct?.appData?.channelId ?: ""
            }
            else -> {
                return info?.seiStruct?.appData?.channelId ?: ""
            }
        }
    }
}
