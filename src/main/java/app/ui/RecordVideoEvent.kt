/*
 * Tracks recorded segments and checks the record_video event. prepare updates the counters in
 * creationState.allCounts and appends the current prop to allMusics. report checks the music
 * fields and compares creation and prop values against prop_click. It then checks
 * prop_selected_from against the stored tab or shoot way, writes that source into the current
 * prop, and finally requires from_group_id. Events with is_aime_effect "1" skip prop tracking and
 * expect empty prop values.
 */
package app.ui

class RecordVideoEvent : EventDefinition {
    override val eventName = "record_video"
    override val keyParamsToCheck = listOf("creation_id", "shoot_way")
    
    /**
     * shoot_tab_name values that are exempt from the from_group_id check at the end of report.
     */
    val abRollValues = listOf("ab_roll")
    
    override fun prepare(metrics: Map<String, String>) {
        // Segment count "1" clears allMusics and restarts the counters; any other or missing count
        // adds to them. Non-video content counts as a photo. For example, a first video gives
        // photo 0, video 1, and a following photo gives photo 1, video 1.
        if (metrics["shooting_segment_cnt"] == "1") {
            EventState.creationState.allMusics.clear()
            val allCounts = EventState.creationState.allCounts
            if (metrics["content_type"] == "video") {
                allCounts.photoCount = 0
                allCounts.videoCount = 1
            } else {
                allCounts.photoCount = 1
                allCounts.videoCount = 0
            }
        } else {
            val allCounts = EventState.creationState.allCounts
            if (metrics["content_type"] == "video") {
                allCounts.videoCount++
            } else {
                allCounts.photoCount++
            }
        }
        
        // Unless the event is an AIME effect, the current prop, possibly null, is appended on each
        // call.
        if (metrics["is_aime_effect"] != "1") {
            val propState = EventState.propState
            EventState.creationState.allMusics.add(propState.currentProp)
        }
    }

    override fun eventKey(metrics: Map<String, String>): String = ""

    override fun reportDelay(): Long = 100L

    override fun dynamicContentSourceParams(): List<String> = emptyList()
    
    override fun report(metrics: Map<String, String>) {
        val isAimeEffect = metrics["is_aime_effect"] == "1"
        
        // 校验音乐参数
        val musicId = metrics["music_id"]
        val musicSelectedFrom = metrics["music_selected_from"]
        val shootWay = metrics["shoot_way"]
        // Music checks are skipped for ignored shoot ways and ignored selection sources.
        if (shootWay !in MusicEventChecker.ignoredShootWays && musicSelectedFrom !in MusicEventChecker.ignoredSelectedFrom) {
            if (!musicId.isNullOrEmpty()) {
                // A music id not starting with "-" needs a non-origin source. For example,
                // music_id "42" with no music_selected_from is reported.
                if (!musicId.startsWith("-") && (musicSelectedFrom.isNullOrEmpty() || MusicEventChecker.originSources.contains(musicSelectedFrom))) {
                    EventReporter.reportInvalidParams(
                        "record_video",
                        metrics,
                        listOf("music_id", "music_selected_from"),
                        null,
                        "music_selected_from should not be in (null, origin, original) when music_id is not empty."
                    )
                }
            } else if (!musicSelectedFrom.isNullOrEmpty() && !MusicEventChecker.originSources.contains(musicSelectedFrom) && musicId.isNullOrEmpty()) {
                // Reached when music_id is empty but a non-origin source was given.
                EventReporter.reportInvalidParams(
                    "record_video",
                    metrics,
                    listOf("music_id", "music_selected_from"),
                    null,
                    "music_id should not be empty when music_selected_from not in (null, origin, original)."
                )
            }
        }
        
        val expected = HashMap<String, String>()
        expected["shoot_way"] = EventState.creationState.initModel.shootWay
        expected["from_prop_id"] = EventState.creationState.initModel.fromPropId
        
        // When the model has no from_prop_resource_id yet, the value is not expected here.
        // Instead, the event's value is stored in the model so later events compare against it.
        if (EventState.creationState.initModel.fromPropResourceId.isNotEmpty()) {
            expected["from_prop_resource_id"] = EventState.creationState.initModel.fromPropResourceId
        } else {
            EventState.creationState.initModel = EventState.creationState.initModel.copyWith(
                fromPropResourceId = metrics["from_prop_resource_id"] ?: ""
            )
        }
        
        expected["from_group_id_prop_list"] = EventState.creationState.initModel.fromGroupIdPropList
        expected["from_group_id_prop_resource_list"] = EventState.creationState.initModel.fromGroupIdPropResourceList
        
        // AIME effects expect an empty default prop, whatever the current prop is.
        val props = if (isAimeEffect) PropModel() else (EventState.propState.currentProp ?: PropModel())
        
        expected["prop_id"] = props.propId
        expected["resource_id"] = props.resourceId
        expected["effect_source"] = props.effectSource
        expected["prop_impr_position"] = props.imprPosition
        
        // is_default_prop is expected directly only for a default prop. Otherwise the expected map
        // and the metrics go to EventReporter.reportIsDefaultProp before the mismatch check.
        if (props.isDefaultProp == "1") {
            expected["is_default_prop"] = props.isDefaultProp
        } else {
            EventReporter.reportIsDefaultProp(expected, metrics)
        }
        
        // AIME effects also expect an empty prop_selected_from.
        if (isAimeEffect) expected["prop_selected_from"] = ""
        
        EventValidationUtils.reportParamMismatch(
            eventName = "record_video",
            expectedEvent = "prop_click",
            metrics = metrics,
            expectedParams = expected
        )
        
        if (!isAimeEffect) {
            val propState = EventState.propState
            val prop = propState.currentProp ?: PropModel()
            val propSelectedFrom = metrics["prop_selected_from"] ?: ""
            val songFavorites = listOf("music_panel_hot_music_effect_video", "music_panel_favor_music_effect_video")
            
            // Music-panel sources skip validation and only store the source on a non-empty current
            // prop.
            if (propSelectedFrom in songFavorites) {
                if (prop.propId.isNotEmpty()) {
                    propState.updateCurrentProp(prop.copyWithSelectedFrom(propSelectedFrom))
                }
            } else {
                // Without a current prop, any non-empty prop_selected_from is reported against an
                // expected "".
                if (prop.propId.isEmpty()) {
                    if (propSelectedFrom != "") {
                        reportPropSelectedMismatch("", propSelectedFrom, metrics)
                    }
                } else {
                    val fromPropId = metrics["from_prop_id"]
                    // With a from_prop_id and exactly one prop counted, only the single_song and
                    // prop_page shoot ways are checked, and there the source must equal the shoot
                    // way. For example, shoot_way "prop_page" with source "prop_panel_1" is
                    // reported, and other shoot ways pass.
                    if (fromPropId != null && fromPropId.isNotEmpty() && propState.propCount == 1) {
                        val propShootWay = metrics["shoot_way"] ?: ""
                        if (propShootWay in listOf("single_song", "prop_page") && propSelectedFrom != propShootWay) {
                            reportPropSelectedMismatch(propShootWay, propSelectedFrom, metrics)
                        }
                    } else {
                        // Otherwise the stored tab key decides the rule. Carousel tabs need the
                        // "prop_carousel_" prefix and the search tab needs "prop_search". Any
                        // other tab accepts "direct_shoot" or the "prop_panel_" prefix.
                        when {
                            "carousel" in prop.tabKey -> {
                                if (!propSelectedFrom.startsWith("prop_carousel_")) {
                                    reportPropSelectedMismatch("prop_carousel_" + "XXX", propSelectedFrom, metrics)
                                }
                            }
                            prop.tabKey == "search" -> {
                                if (propSelectedFrom != "prop_search") {
                                    reportPropSelectedMismatch("prop_search", propSelectedFrom, metrics)
                                }
                            }
                            else -> {
                                if (propSelectedFrom != "direct_shoot" && !propSelectedFrom.startsWith("prop_panel_")) {
                                    reportPropSelectedMismatch("prop_panel_" + "XXX", propSelectedFrom, metrics)
                                }
                            }
                        }
                    }
                }
                // The event's source is written into the current prop even when it was reported as
                // a mismatch.
                if (prop.propId.isNotEmpty()) {
                    propState.updateCurrentProp(prop.copyWithSelectedFrom(propSelectedFrom))
                }
            }
        }
        
        // from_group_id must be non-empty unless shoot_tab_name is "ab_roll"; a missing
        // shoot_tab_name is still checked.
        if (metrics["shoot_tab_name"] !in abRollValues) {
            val requiredKeys = listOf("from_group_id")
            val emptyKeys = requiredKeys.filter { metrics[it].isNullOrEmpty() }
            if (emptyKeys.isNotEmpty()) {
                EventReporter.reportInvalidParams(
                    "record_video",
                    metrics,
                    emptyKeys,
                    null,
                    "These keys should not be empty: $emptyKeys"
                )
            }
        }
    }
    
    companion object {
        /**
         * Reports prop_selected_from as invalid on record_video, putting the caller's expected
         * label and the actual value in the message.
         */
        fun reportPropSelectedMismatch(expected: String, actual: String, metrics: Map<String, String>) {
            val diffMessage = "It might be an exception of one of the following situations: 1. report error prop_selected_from parameter in record_video, expected: $expected, actual: $actual 2. prop_click event is missing report"
            EventReporter.reportInvalidParams("record_video", metrics, listOf("prop_selected_from"), null, diffMessage)
        }
    }
}
