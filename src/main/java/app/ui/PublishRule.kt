/*
 * Rule for publish: it requires three params and treats reports with the same creation_id within
 * 100 ms as duplicates. Its report checks resource params against enter_video_post_page, then
 * checks that music_id and music_selected_from agree before passing the music info to
 * EventSender3.
 */
package app.ui

class PublishRule : EventDefinition {

    override val eventName: String = "publish"
    override val result: List<String> = emptyList()
    /**
     * Shoot ways listed here skip only the resource check; the music check still runs.
     */
    val skippedShootWays = listOf(
        "live_highlights_quickpost",
        "fans_club_milestone_celebrate_page",
        "fans_club_milestone_page",
        "live_auto_post",
    )

    override fun prepare(params: Map<String, String?>) {
        // No state needed
    }

    override fun requiredParams(): List<String> = listOf(
        "shoot_way",
        "content_source",
        "content_type"
    )

    /**
     * Without a creation_id, every publish shares the key "publish+".
     */
    override fun dedupKey(params: Map<String, String?>): String = params["creation_id"] ?: ""
    override fun dedupWindow(): Long = 100L

    override fun report(params: Map<String, String?>) {
        // Resource param validation
        if (params["shoot_way"] !in skippedShootWays) {
            EventValidationUtils.reportParamMismatch(
                eventName = "publish",
                sourceEvent = "enter_video_post_page",
                params = params,
                expectedResources = PropEventParams.buildResourceParams(params, FlagHolder9(false))
            )
        }

        // Music info check
        if (params["is_delete_to_edit"] == "1") return
        val originSources = EventSender3.originSources
        val musicId = params["music_id"]
        val fakeMusicId = params["fake_music_id"]
        val musicSelectedFrom = params["music_selected_from"]
        val musicLogId = params["music_log_id"]
        // A source in excludedSources ends the method before any music check or send.
        if (musicSelectedFrom in EventSender3.excludedSources) return
        // With no music_id, an error needs a real non-origin source and no fake_music_id either.
        // For example, source "search" with both ids empty is reported. Nothing is sent in either
        // case.
        if (musicId.isNullOrEmpty()) {
            if (!musicSelectedFrom.isNullOrEmpty() && !originSources.contains(musicSelectedFrom) && musicId.isNullOrEmpty() && fakeMusicId.isNullOrEmpty()) {
                EventReporter5.report(
                    eventName = "publish",
                    params = params,
                    keyList = listOf("music_id", "fake_music_id", "music_selected_from"),
                    resourceIdMap = null,
                    message = "music_id and fake_music_id should not be empty when music_selected_from is not in (null, origin, original)."
                )
            }
            return
        }
        // With a music_id present, a missing or origin source is reported, yet the info is still
        // sent below.
        if (musicSelectedFrom.isNullOrEmpty() || originSources.contains(musicSelectedFrom)) {
            EventReporter5.report(
                eventName = "publish",
                params = params,
                keyList = listOf("music_id", "music_selected_from"),
                resourceIdMap = null,
                message = "music_selected_from should not be in (null, origin, original) when music_id is not empty."
            )
        }
        EventSender3.send("publish", musicSelectedFrom, musicLogId, params)
    }
}
