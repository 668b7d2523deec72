/*
 * Checks the enter_video_edit_page event against the session state kept in EventState. prepare may
 * reset that state. A draft entry rebuilds the creation model from the metrics, and an AIME-tab
 * entry only swaps in the new creation id. Non-shoot entries also go to PropReporter. report
 * checks shoot-entry resource params, then prop key params, then the music fields. It returns
 * early after a shoot-entry check or a music-source report.
 */
package app.ui

class EnterVideoEditEvent : EventDefinition {
    override val eventName = "enter_video_edit_page"
    override val keyParamsToCheck = listOf("content_source", "content_type", "shoot_way", "creation_id")
    
    override fun prepare(metrics: Map<String, String>) {
        // Draft detection wins: a draft that also comes from the AIME tab gets the full draft
        // reset, and the creation-id-only branch is skipped.
        if (isDraftEntry(metrics)) {
            EventState.resetFromDraft(
                fromPropId = metrics["from_prop_id"],
                fromPropResourceId = metrics["from_prop_resource_id"],
                metrics = metrics,
                resetFromShoot = false
            )
        } else if (metrics["aime_entrance"] == "aime_tab") {
            // Keeps the existing model's shoot way and from-prop fields and replaces only
            // creationId, with a missing creation_id becoming "". resetCreation still clears the
            // prop state.
            EventState.resetCreation(
                EventState.creationState.initModel.copyWith(
                    creationId = metrics["creation_id"] ?: ""
                )
            )
        }
        
        // Shoot entries skip PropReporter here; report checks them against resource params
        // instead.
        if (!isShootEntry(metrics)) {
            PropReporter.reportPropIfNeed(metrics)
        }
    }

    override fun eventKey(metrics: Map<String, String>): String = ""

    override fun reportDelay(): Long = 100L

    override fun dynamicContentSourceParams(): List<String> = emptyList()
    
    override fun report(metrics: Map<String, String>) {
        // For a shoot entry, buildResourceParams receives false only when shoot_tab_name is
        // "ab_roll". It receives true otherwise, including when the tab is absent.
        if (isShootEntry(metrics)) {
            val tabName = metrics["shoot_tab_name"]
            EventValidationUtils.reportParamMismatch(
                eventName = "enter_video_edit_page",
                expectedEvent = "shoot, select_music, show_music_title or record_video",
                metrics = metrics,
                expectedParams = PropEventParams.buildResourceParams(metrics, tabName != "ab_roll")
            )
            // Shoot entries stop here, so the prop and music checks below never run for them.
            return
        }
        
        // 草稿或 AIME 入口不校验道具参数
        if (metrics["draft_way"].isNullOrEmpty() && metrics["aime_entrance"].isNullOrEmpty()) {
            val shootWay = metrics["shoot_way"]
            // The aime_hub and pugc_template shoot ways are exempt from prop checks. A missing
            // shoot_way is not in the list, so it is still checked.
            if (shootWay !in listOf("aime_hub", "pugc_template")) {
                val propSelectedFrom = metrics["prop_selected_from"]
                // Prop edits, marked by is_edit_prop "1" or a prop_selected_from starting with
                // "edit_page", check only three keys.
                if (metrics["is_edit_prop"] == "1" || ("enter_video_edit_page" == "enter_video_edit_page" && propSelectedFrom?.startsWith("edit_page") == true)) {
                    EventReporter.reportKeyParams(
                        eventName = "enter_video_edit_page",
                        keys = listOf("prop_list", "prop_selected_from", "resource_list"),
                        metrics = metrics
                    )
                } else {
                    // 其他情况按普通规则上报
                    val props = mutableListOf("prop_list", "prop_selected_from", "effect_source")
                    // resource_list is required unless the shoot way is one of
                    // ScanEventHolder.scanKeys.
                    if (shootWay !in ScanEventHolder.scanKeys) {
                        props.add("resource_list")
                    }
                    if (metrics["content_source"] != "shoot") {
                        EventReporter.reportKeyParams(eventName = "enter_video_edit_page", keys = props, metrics = metrics)
                    } else {
                        // Entries with content_source "shoot" that reach here also need
                        // prop_impr_position. One example is a share_to_story shoot, which
                        // isShootEntry excludes.
                        props.add("prop_impr_position")
                        EventReporter.reportKeyParams(eventName = "enter_video_edit_page", keys = props, metrics = metrics)
                    }
                }
            }
        }
        
        // 校验音乐参数
        val musicId = metrics["music_id"]
        val musicSelectedFrom = metrics["music_selected_from"]
        val musicLogId = metrics["music_log_id"]
        // For music_id "123", a music_selected_from of "search" goes to MusicEventChecker and ends
        // report. "origin" instead falls through to the invalid-params report. A music_id of "-1"
        // skips all music checks.
        if (musicSelectedFrom !in MusicEventChecker.ignoredSelectedFrom && !musicId.isNullOrEmpty() && !musicId.startsWith("-")) {
            if (!musicSelectedFrom.isNullOrEmpty() && musicSelectedFrom != "origin" && musicSelectedFrom != "original") {
                MusicEventChecker.reportMusicSource("enter_video_edit_page", musicSelectedFrom, musicLogId, metrics)
                return
            }
            EventReporter.reportInvalidParams(
                "enter_video_edit_page",
                metrics,
                listOf("music_id", "music_selected_from"),
                null,
                "music_selected_from should not be in (null, origin, original) when music_id is not empty."
            )
        }
    }
    
    companion object {
        /**
         * True for content_source "shoot" unless the entry is a draft or shoot_way is
         * "share_to_story".
         */
        fun isShootEntry(metrics: Map<String, String>) = 
            !isDraftEntry(metrics) && metrics["content_source"] == "shoot" && metrics["shoot_way"] != "share_to_story"
        
        /**
         * Any one of these marks a draft entry: a non-empty draft_way, enter_method
         * "click_continue_popup", or is_delete_to_edit "1".
         */
        fun isDraftEntry(metrics: Map<String, String>) = 
            !metrics["draft_way"].isNullOrEmpty() || metrics["enter_method"] == "click_continue_popup" || metrics["is_delete_to_edit"] == "1"
    }
}
