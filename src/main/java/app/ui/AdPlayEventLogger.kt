/*
 * Turns tracked ad playback events into ad log events. onEvent builds a TrackLogContent from the
 * raw event and looks up the cached Aweme. It then picks a logger from the page_from detail and
 * dispatches by event name to one of the handler methods. Each handler picks the A or B event
 * definition from AdSwitches, or drops the event when neither switch allows it. It then records
 * the event through AdLogHelper and logs it with parameters from fillPlayParams and the data log.
 * The switches are read on every call, so they decide both which event is sent and which mode
 * params are attached.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import com.ss.android.ugc.aweme.feed.model.Aweme
import java.util.LinkedHashMap

class AdPlayEventLogger : RichAdLogger(), AdEventListener3 {
    
    companion object {
        /**
         * Created on first use and then shared by every fillPlayParams call for both JSON fields.
         */
        private val gsonLazy = lazy { Gson() }
        
        @JvmStatic
        fun fillPlayParams(builder: EventBuilder12, content: TrackLogContent) {
            val data = content.dataMap
            
            builder.withParam(ResultAdParamKeys.DURATION, data["duration"] as? Long)
            builder.withParam(ResultAdParamKeys.PLAYER_DURATION, data["player_duration"] as? Long)
            builder.withParam(ResultAdParamKeys.VIDEO_LENGTH, data["video_length"] as? Long)
            builder.withParam(ResultAdParamKeys.PLAY_ORDER, (data["play_order"] as? Int)?.toLong())
            builder.withParam(ResultAdParamKeys.REFER_BITS, data["refer_bits"] as? String)
            builder.withParam(ResultAdParamKeys.ORDER_BITS, data["order_bits"] as? String)
            builder.withParam(ResultAdParamKeys.IS_CURRENT_DUP, (data["is_current_dup"] as? Int)?.toLong())
            builder.withParam(ResultAdParamKeys.IS_MISSING_PRE, (data["is_missing_pre"] as? Int)?.toLong())
            builder.withParam(ResultAdParamKeys.IS_ORDER_ERROR, (data["is_order_error"] as? Int)?.toLong())
            builder.withParam(ResultAdParamKeys.IS_CONSISTENCY_BROKEN, (data["is_consistency_broken"] as? Int)?.toLong())
            
            // Modes 1 and 3 report should_drop under one key, mode 2 under another.
            if (AdSwitches.migrateMode() == 1 || AdSwitches.migrateMode() == 3) {
                builder.withParam(ResultAdParamKeys.SHOULD_DROP, (data["should_drop"] as? Int)?.toLong())
            }
            
            // Mode 2 uses its own key; a mode other than 1, 2 or 3 sends no should_drop value at
            // all.
            if (AdSwitches.migrateMode() == 2) {
                builder.withParam(ResultAdParamKeys.SHOULD_DROP_MODE_TWO, (data["should_drop"] as? Int)?.toLong())
            }
            
            builder.withParam(AdParamKeys.LOST_EVENTS, data["lost_events"] as? String)
            // An empty map gives null rather than an empty JSON object. The whole data map is
            // serialized, so keys already sent one by one above appear again inside it.
            builder.withParam(ResultAdParamKeys.DATA_JSON, if (data.isNotEmpty()) GsonProtectorUtils.toJson(gsonLazy.value, data) else null)
            builder.withParam(ResultAdParamKeys.SOURCE_JSON, content.sourceMap.takeIf { it.isNotEmpty() }?.let { GsonProtectorUtils.toJson(gsonLazy.value, it) })
            // Null when the aweme has no raw ad or the raw ad lacks an aweme_updated extra;
            // otherwise the value's toString form.
            builder.withParam(ResultAdParamKeys.AWEME_UPDATED, AdDataUtil.getAwemeRawAd(content.aweme)?.getReusableExtraParam("aweme_updated")?.toString())
            
            // Marker flags let mode 1, mode 2 and the separate flag switch be told apart in the
            // logged output; mode 3 gets no marker.
            if (AdSwitches.migrateMode() == 1) {
                builder.withParam(ResultAdParamKeys.MODE_ONE_FLAG, "1")
            }
            
            if (AdSwitches.migrateMode() == 2) {
                builder.withParam(ResultAdParamKeys.MODE_TWO_FLAG, "1")
            }
            
            if (AdSwitches.isFlagEnabled()) {
                builder.withParam(ResultAdParamKeys.FLAG_ENABLED, "1")
            }
        }
    }
    
    /**
     * Each entry pairs a filter or param key with a lambda that reads the matching search field
     * from its argument.
     */
    override val internalLogics: Array<InternalLogic<*>> = arrayOf(
        InternalLogic(AdTargetFilters.SEARCH_ID) { it.searchId },
        InternalLogic(AdTargetFilters.SEARCH_RESULT_ID) { it.searchResultId },
        InternalLogic(AdTargetFilters.QUERY) { it.query },
        InternalLogic(AdTargetFilters.RANK) { it.rank },
        InternalLogic(AdTargetFilters.LIST_ITEM_ID) { it.listItemId },
        InternalLogic(AdTargetFilters.ENTER_FROM) { it.enterFrom },
        InternalLogic(ResultAdParamKeys.SEARCH_SCENE) { it.searchScene }
    )
    
    /**
     * Handles the play event. Mode one or two wins over the flag switch: with it on, ResultAdEvent
     * is sent even if the flag is also enabled. With both off, the event is dropped before
     * anything is recorded.
     */
    override fun onPlay(content: TrackLogContent) {
        val eventDef: EventDefinition2
        
        if (AdSwitches.isModeOneOrTwo()) {
            eventDef = ResultAdEvent
        } else {
            if (!AdSwitches.isFlagEnabled()) {
                return
            }
            eventDef = ResultAdEventB
        }
        
        // Recording happens before logging, so each logged event also has a matching record under
        // the label passed here.
        AdLogHelper.record(this, content, eventDef, "Play")
        logAd(eventDef as AdLogEvent) {
            AdPlayEventLogger.fillPlayParams(it, content)
            it.withDataLog(content)
        }
    }
    
    /**
     * Maps the six progress names to their A or B event with the same switch rules as onPlay. Any
     * other name, or a known name with both switches off, returns without recording.
     */
    override fun onEventWithName(eventName: String, content: TrackLogContent) {
        val eventDef: EventDefinition2 = when (eventName) {
            "view_thirdquartile" -> {
                if (AdSwitches.isModeOneOrTwo()) {
                    ThirdQuartileEventA
                } else if (AdSwitches.isFlagEnabled()) {
                    ThirdQuartileEventB
                } else {
                    return
                }
            }
            "view_midpoint" -> {
                if (AdSwitches.isModeOneOrTwo()) {
                    MidpointEventA
                } else if (AdSwitches.isFlagEnabled()) {
                    MidpointEventB
                } else {
                    return
                }
            }
            "view_2s" -> {
                if (AdSwitches.isModeOneOrTwo()) {
                    TwoSecondEventA
                } else if (AdSwitches.isFlagEnabled()) {
                    TwoSecondEventB
                } else {
                    return
                }
            }
            "view_6s" -> {
                if (AdSwitches.isModeOneOrTwo()) {
                    SixSecondEventA
                } else if (AdSwitches.isFlagEnabled()) {
                    SixSecondEventB
                } else {
                    return
                }
            }
            "view_15s" -> {
                if (AdSwitches.isModeOneOrTwo()) {
                    FifteenSecondEventA
                } else if (AdSwitches.isFlagEnabled()) {
                    FifteenSecondEventB
                } else {
                    return
                }
            }
            "view_firstquartile" -> {
                if (AdSwitches.isModeOneOrTwo()) {
                    FirstQuartileEventA
                } else if (AdSwitches.isFlagEnabled()) {
                    FirstQuartileEventB
                } else {
                    return
                }
            }
            else -> return
        }
        
        AdLogHelper.record(this, content, eventDef, eventName)
        logAd(eventDef as AdLogEvent) {
            AdPlayEventLogger.fillPlayParams(it, content)
            it.withDataLog(content)
        }
    }
    
    /**
     * Reached for the break event from onEvent; sends the Break event pair, labelled Break in the
     * record.
     */
    override fun onClick(content: TrackLogContent) {
        val eventDef: EventDefinition2
        
        if (AdSwitches.isModeOneOrTwo()) {
            eventDef = BreakEventA
        } else {
            if (!AdSwitches.isFlagEnabled()) {
                return
            }
            eventDef = BreakEventB
        }
        
        AdLogHelper.record(this, content, eventDef, "Break")
        logAd(eventDef as AdLogEvent) {
            AdPlayEventLogger.fillPlayParams(it, content)
            it.withDataLog(content)
        }
    }
    
    /**
     * Only extreme_position_error is handled; a null or other name does nothing.
     */
    override fun onEventTrack(eventName: String?, content: TrackLogContent) {
        if (eventName == "extreme_position_error") {
            val eventDef: EventDefinition2
            
            if (AdSwitches.isModeOneOrTwo()) {
                eventDef = ExtremePositionEventA
            } else {
                if (!AdSwitches.isFlagEnabled()) {
                    return
                }
                eventDef = ExtremePositionEventB
            }
            
            AdLogHelper.record(this, content, eventDef, eventName.toString())
            logAd(eventDef as AdLogEvent) {
                AdPlayEventLogger.fillPlayParams(it, content)
                it.withDataLog(content)
            }
        }
    }
    
    /**
     * Reached for the show event and logs the Expose pair. Unlike the other handlers, it attaches
     * only the data log, not the play params from fillPlayParams.
     */
    override fun onDismiss(content: TrackLogContent) {
        val eventDef: EventDefinition2
        
        if (AdSwitches.isModeOneOrTwo()) {
            eventDef = ExposeEventA
        } else {
            if (!AdSwitches.isFlagEnabled()) {
                return
            }
            eventDef = ExposeEventB
        }
        
        AdLogHelper.record(this, content, eventDef, "Expose")
        logAd(eventDef as AdLogEvent) {
            it.withDataLog(content)
        }
    }
    
    /**
     * Reached for the over event and logs the Over pair with full play params.
     */
    override fun onError(content: TrackLogContent) {
        val eventDef: EventDefinition2
        
        if (AdSwitches.isModeOneOrTwo()) {
            eventDef = OverEventA
        } else {
            if (!AdSwitches.isFlagEnabled()) {
                return
            }
            eventDef = OverEventB
        }
        
        AdLogHelper.record(this, content, eventDef, "Over")
        logAd(eventDef as AdLogEvent) {
            AdPlayEventLogger.fillPlayParams(it, content)
            it.withDataLog(content)
        }
    }
    
    /**
     * Entry point for a raw track event; event.eventName selects the handler and is held in
     * awemeId.
     */
    override fun onEvent(event: TrackEventParams) {
        val awemeId = event.eventName
        // Error entries are put after details, so on a shared key the error value wins while the
        // key keeps its first position. For example, details {code: 1} plus error {code: 2} gives
        // {code: 2}.
        val dataMap = LinkedHashMap<String, Any?>().apply {
            event.details.forEach { put(it.key, it.value) }
            event.error.forEach { put(it.key, it.value) }
        }
        val sourceMap = event.source
        val tagMap = event.tags
        val extraMap = event.extra
        
        val awemeKey = event.awemeKey
        // Events whose aweme key is not in the cache, or maps to null, are dropped with nothing
        // logged.
        val aweme = GeneralMeasurementCache.awemeMap[awemeKey] as Aweme? ?: return
        
        val logContent = TrackLogContent(
            awemeKey = awemeKey,
            aweme = aweme,
            dataMap = dataMap,
            sourceMap = sourceMap,
            tagMap = tagMap,
            extraMap = extraMap
        )
        
        // Only the general_search page goes to the search tracker; every other page uses this logger.
        val page = event.details["page_from"]
        // A page_from that is missing or not a String leaves loggerClass null, which falls to a
        // new AdPlayEventLogger below.
        val loggerClass = if (page is String) {
            if (page == "general_search_outflow") {
                AdPlayEventLogger::class.java
            } else {
                if (page != "general_search") {
                    AdPlayEventLogger::class.java
                } else {
                    AdPlayTracker::class.java
                }
            }
        } else {
            null
        }
        
        // A fresh logger is built per event rather than reusing this instance, and withContext
        // binds it to the aweme before dispatch.
        val logger = if (loggerClass == AdPlayTracker::class.java) {
            AdPlayTracker()
        } else {
            AdPlayEventLogger()
        }
        
        logger.withContext(aweme)
        
        // Names are tested in order and unmatched names are ignored. A name in
        // ViewProgressEvents.EVENTS goes to onEventWithName, which itself only handles its six
        // listed names.
        when {
            awemeId == "show" -> logger.onDismiss(logContent)
            awemeId == "play" -> logger.onPlay(logContent)
            awemeId == "over" -> logger.onError(logContent)
            awemeId == "break" -> logger.onClick(logContent)
            ArrayUtils.indexOf(awemeId, ViewProgressEvents.EVENTS) >= 0 -> logger.onEventWithName(awemeId, logContent)
            awemeId == "extreme_position_error" -> logger.onEventTrack(awemeId, logContent)
        }
    }
}
