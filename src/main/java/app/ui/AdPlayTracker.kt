/*
 * Turns playback tracking events into ad log events. onEvent merges an event's common and error
 * params into one map and finds the aweme cached for its source. It wraps them in a
 * TrackLogContent and passes it by name to a new AdPlayTracker bound with withContext. Each
 * handler picks an event type by mode group (one/two or three/four), returns when neither applies,
 * logs through AdLogHelper, then calls logAd with addPlayParams filling the builder.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson

class AdPlayTracker : AbsLogicHolder(), AdEventListener3 {
    /**
     * Each entry pairs an AdLogicKeys key with a lambda that builds its logic object; this
     * declaration does not run the lambdas.
     */
    override val internalLogics: Array<Logic<*>?> = arrayOf(
        Logic(AdLogicKeys.videoLength) { VideoLengthLogic() },
        Logic(AdLogicKeys.baseParams) { BaseParams() },
        Logic(AdLogicKeys.adNormalData) { AdNormalDataLogic() },
        Logic(AdLogicKeys.playOrder) { PlayOrderLogic() },
        Logic(AdLogicKeys.playOrderDetect) { PlayOrderDetectLogic() },
        Logic(AdLogicKeys.exposeCorrectness) { ExposeCorrectnessLogic() },
        Logic(AdLogicKeys.eventPositionPropagate) { EventPositionPropagateLogic() },
    )

    companion object {
        // The Gson is shared by all instances through the companion and is only read through value
        // inside addPlayParams.
        @JvmField
        val gsonLazy = LazyFactory2.create { Gson() }

        @JvmStatic
        fun addPlayParams(builder: EventBuilder5, content: TrackLogContent) {
            // When built by onEvent, data holds the common params with the error params laid over
            // them.
            val paramMap = content.data

            // The safe casts do not convert numbers: a duration stored as an Int 1500 fails the
            // Long cast and is passed as null.
            builder.withParam(DrawAdParamKeys.duration, (paramMap["duration"] as? Long))
            builder.withParam(DrawAdParamKeys.playerDuration, (paramMap["player_duration"] as? Long))
            builder.withParam(DrawAdParamKeys.videoLength, (paramMap["video_length"] as? Long))

            // These keys are expected as Int and widened, so play_order 3 becomes 3L, while a Long
            // stored under the key gives null.
            builder.withParam(DrawAdParamKeys.playOrder, (paramMap["play_order"] as? Int)?.toLong())
            builder.withParam(DrawAdParamKeys.referBits, paramMap["refer_bits"] as? String)
            builder.withParam(DrawAdParamKeys.orderBits, paramMap["order_bits"] as? String)
            builder.withParam(DrawAdParamKeys.isCurrentDup, (paramMap["is_current_dup"] as? Int)?.toLong())
            builder.withParam(DrawAdParamKeys.isMissingPre, (paramMap["is_missing_pre"] as? Int)?.toLong())
            builder.withParam(DrawAdParamKeys.isOrderError, (paramMap["is_order_error"] as? Int)?.toLong())
            builder.withParam(DrawAdParamKeys.isConsistencyBroken, (paramMap["is_consistency_broken"] as? Int)?.toLong())

            // should_drop 按模式写入不同字段
            if (AdSwitches.mode == 1 ||
                AdSwitches.mode == 3
            ) {
                // Mode 1 or 3 writes should_drop under shouldDrop, mode 2 writes it under
                // willDrop, and any other mode writes it under neither key.
                builder.withParam(
                    DrawAdParamKeys.shouldDrop,
                    (paramMap["should_drop"] as? Int)?.toLong()
                )
            }

            if (AdSwitches.mode == 2) {
                builder.withParam(
                    DrawAdParamKeys.willDrop,
                    (paramMap["should_drop"] as? Int)?.toLong()
                )
            }

            builder.withParam(LostEventsKeys.lostEvents, paramMap["lost_events"] as? String)
            // Serializes the whole data map, so the fields copied one by one above appear again
            // inside this JSON; an empty map passes null instead of "{}".
            builder.withParam(
                DrawAdParamKeys.appMeasurement,
                if (paramMap.isNotEmpty()) GsonProtectorUtils.toJson(gsonLazy.value, paramMap) else null
            )

            // The exposure trace comes from the event's own paramMap, not the merged data map, and
            // is null when that map is empty.
            builder.withParam(DrawAdParamKeys.appMeasurementExposureTrace, content.paramMap.takeIf { it.isNotEmpty() }?.let { GsonProtectorUtils.toJson(gsonLazy.value, it) })

            // Stays null when the aweme has no raw ad or the ad has no aweme_updated extra;
            // otherwise it is that value's toString.
            var awemeUpdated: String? = null
            val adData = AwemeAdUtils.getRawAd(content.aweme)
            if (adData != null) {
                val updatedFlag = adData.getReusableExtraParam("aweme_updated")
                awemeUpdated = updatedFlag?.toString()
            }
            builder.withParam(DrawAdParamKeys.awemeUpdated, awemeUpdated)

            // 模式标记
            if (AdSwitches.mode == 1) {
                // These checks are independent of each other: mode 1 sets trackFromAms, mode 2
                // sets trackFromAmsNotDrop, and isModeThreeOrFour adds amsAlsoReported.
                builder.withParam(DrawAdParamKeys.trackFromAms, "1")
            }
            if (AdSwitches.mode == 2) {
                builder.withParam(DrawAdParamKeys.trackFromAmsNotDrop, "1")
            }
            if (AdSwitches.isModeThreeOrFour) {
                builder.withParam(DrawAdParamKeys.amsAlsoReported, "1")
            }
        }
    }

    /**
     * Reached from onEvent for the name "show"; it logs an expose event rather than a dismiss
     * event.
     */
    override fun onDismiss(content: TrackLogContent) {
        val event: AdLogType
        if (AdSwitches.isModeOneOrTwo) {
            event = ExposeEvent.event
        } else if (AdSwitches.isModeThreeOrFour) {
            event = ExposeEventModeThreeOrFour.event
        } else {
            return
        }
        AdLogHelper.log(this, content, event, "Expose")
        logAd(event as AdLogEvent) { addPlayParams(it, content) }
        // The raw ad is read before posting, and markExposured runs later on the main scheduler,
        // after the event has been logged; a null raw ad makes the posted block do nothing.
        val awemeRawAd = content.aweme.awemeRawAd
        MainScheduler.get().post { awemeRawAd?.markExposured() }
    }

    /**
     * Reached for "play"; mode one/two uses DrawAdEvent, so the play event shares the draw ad
     * event type.
     */
    override fun onPlay(content: TrackLogContent) {
        val event: AdLogType
        if (AdSwitches.isModeOneOrTwo) {
            event = DrawAdEvent.event
        } else if (AdSwitches.isModeThreeOrFour) {
            event = PlayEventModeThreeOrFour.event
        } else {
            return
        }
        AdLogHelper.log(this, content, event, "Play")
        logAd(event as AdLogEvent) { addPlayParams(it, content) }
    }

    /**
     * Reached for "break", and follows the same select, log, logAd steps as the other handlers.
     */
    override fun onBreak(content: TrackLogContent) {
        val event: AdLogType
        if (AdSwitches.isModeOneOrTwo) {
            event = BreakEvent.event
        } else if (AdSwitches.isModeThreeOrFour) {
            event = BreakEventModeThreeOrFour.event
        } else {
            return
        }
        AdLogHelper.log(this, content, event, "Break")
        logAd(event as AdLogEvent) { addPlayParams(it, content) }
    }

    /**
     * Reached from onEvent for "over", so despite its name it logs the Over event.
     */
    override fun onError(content: TrackLogContent) {
        val event: AdLogType
        if (AdSwitches.isModeOneOrTwo) {
            event = OverEvent.event
        } else if (AdSwitches.isModeThreeOrFour) {
            event = OverEventModeThreeOrFour.event
        } else {
            return
        }
        AdLogHelper.log(this, content, event, "Over")
        logAd(event as AdLogEvent) { addPlayParams(it, content) }
    }

    /**
     * Maps the six view progress names to their event types; any other name, or a mode in neither
     * group, returns without logging.
     */
    override fun onEventWithName(eventName: String, content: TrackLogContent) {
        val event: AdLogType?
        when (eventName) {
            "view_6s" -> {
                if (AdSwitches.isModeOneOrTwo) {
                    event = SixSecondEvent.event
                } else if (AdSwitches.isModeThreeOrFour) {
                    event = SixSecondEventModeThreeOrFour.event
                } else {
                    return
                }
            }
            "view_2s" -> {
                if (AdSwitches.isModeOneOrTwo) {
                    event = TwoSecondEvent.event
                } else if (AdSwitches.isModeThreeOrFour) {
                    event = TwoSecondEventModeThreeOrFour.event
                } else {
                    return
                }
            }
            "view_15s" -> {
                if (AdSwitches.isModeOneOrTwo) {
                    event = FifteenSecondEvent.event
                } else if (AdSwitches.isModeThreeOrFour) {
                    event = FifteenSecondEventModeThreeOrFour.event
                } else {
                    return
                }
            }
            "view_firstquartile" -> {
                if (AdSwitches.isModeOneOrTwo) {
                    event = FirstQuartileEvent.event
                } else if (AdSwitches.isModeThreeOrFour) {
                    event = FirstQuartileEventModeThreeOrFour.event
                } else {
                    return
                }
            }
            "view_midpoint" -> {
                if (AdSwitches.isModeOneOrTwo) {
                    event = MidpointEvent.event
                } else if (AdSwitches.isModeThreeOrFour) {
                    event = MidpointEventModeThreeOrFour.event
                } else {
                    return
                }
            }
            "view_thirdquartile" -> {
                if (AdSwitches.isModeOneOrTwo) {
                    event = ThirdQuartileEvent.event
                } else if (AdSwitches.isModeThreeOrFour) {
                    event = ThirdQuartileEventModeThreeOrFour.event
                } else {
                    return
                }
            }
            else -> return
        }
        event?.let {
            AdLogHelper.log(this, content, it, eventName)
            logAd(it as AdLogEvent) { builder -> addPlayParams(builder, content) }
        }
    }

    /**
     * Only "extreme_position_error" is handled; mode one/two reads
     * DrawAdPositionErrorEvent.drawAdEvent, and a null result skips both logging calls.
     */
    override fun onEventTrack(eventName: String?, content: TrackLogContent) {
        // 仅处理极端位置误判事件
        if (eventName == "extreme_position_error") {
            val eventCount = if (AdSwitches.isModeOneOrTwo) {
                DrawAdPositionErrorEvent.drawAdEvent
            } else if (AdSwitches.isModeThreeOrFour) {
                ExtremePositionErrorEventModeThreeOrFour.event
            } else {
                return
            }
            eventCount?.let { event ->
                AdLogHelper.log(this, content, event, eventName.toString())
                logAd(event as AdLogEvent) { builder -> addPlayParams(builder, content) }
            }
        }
    }

    override fun onEvent(params: TrackEventParams) {
        val name = params.eventName
        val paramMap = mutableMapOf<String, Any?>()
        // The error entries are copied after the common ones, so when both contain a key such as
        // "code" the error value is kept.
        params.commonParams.forEach { (k, v) -> paramMap[k] = v }
        params.error.forEach { (k, v) -> paramMap[k] = v }
        val selfParam = params.paramMap
        val selfTag = params.tags
        val extra = params.extra
        val source = params.source
        // Without an aweme cached for this source the event is dropped and nothing is logged.
        val aweme = ActiveMeasurementCache.awemeMap[source] ?: return
        val content = TrackLogContent(
            source = source,
            aweme = aweme,
            data = paramMap,
            paramMap = selfParam,
            tag = selfTag,
            extra = extra,
        )
        // Each event gets a new tracker bound to its aweme through withContext before dispatch,
        // rather than going through this instance.
        val tracker = AdPlayTracker()
        tracker.withContext(aweme)
        // Names matching none of these branches are ignored; a progress name that onEventWithName
        // does not list also returns there without logging.
        when (name) {
            "show" -> tracker.onDismiss(content)
            "play" -> tracker.onPlay(content)
            "over" -> tracker.onError(content)
            "break" -> tracker.onBreak(content)
            in ViewProgressEvents.events -> tracker.onEventWithName(name, content)
            "extreme_position_error" -> tracker.onEventTrack(name, content)
        }
    }
}
