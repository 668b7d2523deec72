/*
 * Tracks which live interactions are active by writing 0/1 flags and hashtag values into
 * InteractionTagGroup.featureInfo from app-log events. Show and start events set a flag to 1, and
 * the matching end events set it back to 0. Session-start events clear the play, vote and guess
 * flags. Either a live_duration event or an end-live click clears every tag in interactionTags.
 * connectPlayRoomId carries a room id from a multi-guest watch start to the later watch-duration
 * event, so the link-mic flag is cleared only when both events name the same room.
 */
package app.ui

import com.ss.android.ugc.aweme.feature.info.MemoryFeatureInfo

object InteractionEventFeatureReporter : AppLogFeatureService {
    /**
     * Set only by a watch start that has guests, and never set back to null in this object, so it
     * keeps the last such room id.
     */
    var connectPlayRoomId: Number? = null
    
    @JvmField
    val trackedEvents: Set<String> = setOf(
            "livesdk_create_room",
            "livesdk_live_unexcepted_interruption_golive_click",
            "livesdk_back_to_live",
            "livesdk_live_take",
            "livesdk_live_play",
            "livesdk_poll_show",
            "livesdk_audience_poll_end",
            "livesdk_anchor_custom_poll_card_show",
            "livesdk_anchor_custom_poll_end",
            "livesdk_guessing_game_indicator",
            "livesdk_multilive_mode_watch_start",
            "livesdk_multilive_mode_watch_duration",
            "livesdk_play_together_game_indicator",
            "livesdk_close_live_dialog_click",
            "livesdk_live_duration",
            "livesdk_shorttouch_effect_show",
            "livesdk_shorttouch_effect_finish"
    )
    
    override fun events(): Set<String> = trackedEvents
    
    override fun handleAppLogEvent(event: String, params: FeatureParams) {
        @Suppress("UNUSED_VARIABLE")
        val logLevel = LogConfig.level
        when (event) {
            "livesdk_create_room", "livesdk_back_to_live", "livesdk_live_unexcepted_interruption_golive_click" -> {
                // The link-mic flag is not touched here; live_play, watch_duration and the full
                // resets clear it.
                val info: MemoryFeatureInfo = InteractionTagGroup.featureInfo
                info.setFeature("g_interaction_bring_play", 0, false)
                info.setFeature("g_interaction_vote_enable", 0, false)
                info.setFeature("g_interaction_guess", 0, false)
            }
            "livesdk_multilive_mode_watch_duration" -> {
                val roomId = connectPlayRoomId
                // Clears the link-mic flag only when the ending session's room_id equals the one
                // captured at watch start; if no start was captured, nothing happens.
                if (roomId != null && roomId == params.getNumber("room_id")) {
                    InteractionTagGroup.featureInfo.setFeature("g_interaction_link_mic", 0, false)
                }
            }
            "livesdk_shorttouch_effect_show" -> {
                // Only effects tied to a poll change the vote flag; other effects are ignored.
                if (params.getString("poll_id") != null) {
                    InteractionTagGroup.featureInfo.setFeature("g_interaction_vote_enable", 1, false)
                }
            }
            "livesdk_shorttouch_effect_finish" -> {
                if (params.getString("poll_id") != null) {
                    InteractionTagGroup.featureInfo.setFeature("g_interaction_vote_enable", 0, false)
                }
            }
            "livesdk_live_duration" -> {
                // The end of a live zeroes every interaction tag, the same as an end_live click
                // below.
                for (tag in InteractionTagGroup.interactionTags) {
                    InteractionTagGroup.featureInfo.setFeature(tag, 0, false)
                }
            }
            "livesdk_anchor_custom_poll_end" -> {
                InteractionTagGroup.featureInfo.setFeature("g_interaction_vote_enable", 0, false)
            }
            "livesdk_anchor_custom_poll_card_show" -> {
                InteractionTagGroup.featureInfo.setFeature("g_interaction_vote_enable", 1, false)
            }
            "livesdk_play_together_game_indicator" -> {
                if (params.getString("action_type") == "show") {
                    InteractionTagGroup.featureInfo.setFeature("g_interaction_bring_play", 1, false)
                }
            }
            "livesdk_poll_show" -> {
                InteractionTagGroup.featureInfo.setFeature("g_interaction_vote_enable", 1, false)
            }
            "livesdk_multilive_mode_watch_start" -> {
                // Any guest count other than 0 marks a connection, records its room for the
                // matching duration event and sets link-mic to 1.
                if (params.getInt("guest_cnt") != 0) {
                    connectPlayRoomId = params.getNumber("room_id")
                    InteractionTagGroup.featureInfo.setFeature("g_interaction_link_mic", 1, false)
                }
            }
            "livesdk_close_live_dialog_click" -> {
                if (params.getString("click_type") == "end_live") {
                    for (tag in InteractionTagGroup.interactionTags) {
                        InteractionTagGroup.featureInfo.setFeature(tag, 0, false)
                    }
                }
            }
            "livesdk_guessing_game_indicator" -> {
                if (params.getString("action_type") == "show") {
                    InteractionTagGroup.featureInfo.setFeature("g_interaction_guess", 1, false)
                }
            }
            "livesdk_live_play" -> {
                val info: MemoryFeatureInfo = InteractionTagGroup.featureInfo
                // The hashtag is written even when game_label is absent, whereas live_take keeps
                // the previous value in that case.
                info.setFeature("g_interaction_hashtag", params.getString("game_label"))
                info.setFeature("g_interaction_vote_enable", 0, false)
                info.setFeature("g_interaction_guess", 0, false)
                info.setFeature("g_interaction_bring_play", 0, false)
                info.setFeature("g_interaction_link_mic", 0, false)
            }
            "livesdk_live_take" -> {
                val gameLabel = params.getString("game_label")
                if (gameLabel != null) {
                    // Label and label id are each stored only when present, so one can be updated
                    // without the other.
                    InteractionTagGroup.featureInfo.setFeature("g_interaction_hashtag", gameLabel)
                }
                val gameLabelId = params.getString("game_label_id")
                if (gameLabelId != null) {
                    InteractionTagGroup.featureInfo.setFeature("g_interaction_hashtag_id", gameLabelId)
                }
                // The guess flag is cleared on every take, whether or not a label was sent.
                InteractionTagGroup.featureInfo.setFeature("g_interaction_guess", 0, false)
            }
            "livesdk_audience_poll_end" -> {
                InteractionTagGroup.featureInfo.setFeature("g_interaction_vote_enable", 0, false)
            }
        }
    }
}
