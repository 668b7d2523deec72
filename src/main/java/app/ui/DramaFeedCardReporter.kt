/*
 * Builds the "drama_dnu_special_card_flow" tracking event for the drama feed card and maps a
 * video's card style to a report label. The object's mutable fields hold the insert scene, content
 * type, video-data flag and drama-tab flag. reportFinalDestination reads those fields and forwards
 * them to reportSpecialCardFlow, so they carry whatever values were set before it is called. Each
 * event also reads the current value of enforceLogin directly rather than taking it as a
 * parameter.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.MiniDramaFeedCardStyle
import com.ss.android.ugc.aweme.model.DramaContentType
import com.ss.android.ugc.aweme.model.DramaFeedCardInsertScene

object DramaFeedCardReporter {
    var startTime: Long = 0

    /**
     * Read by reportFinalDestination, which logs its name and sends it as insert_scene; while
     * null, that key is left out of the event.
     */
    var insertScene: DramaFeedCardInsertScene? = null
    var contentType: DramaContentType? = null
    /**
     * Overwritten by every reportFinalDestination call before that call reports it.
     */
    var finalInsertScene: DramaFeedCardInsertScene? = null
    var hasValidVideoData: Boolean = false
    var hasDramaTab: Boolean = false
    /**
     * Sent as enforce_login "1" or "0" on every event, whatever arguments the caller passes.
     */
    var enforceLogin: Boolean = false


    /**
     * Returns "" for a null aweme, for missing paid-content or card info, or for a style matching
     * none of the three enum values; for example, a style equal to the LIST enum's value gives
     * "list_3drama".
     */
    fun resolveCardStyle(aweme: Aweme?): String {
        if (aweme == null) return ""
        val miniDramaCardInfo = aweme.mPaidContentInfo?.miniDramaCardInfo
        val style = miniDramaCardInfo?.style
        return when (style) {
            MiniDramaFeedCardStyle.MINI_DRAMA_FEED_CARD_STYLE_DEFAULT.getValue() -> "list_6drama"
            MiniDramaFeedCardStyle.MINI_DRAMA_FEED_CARD_STYLE_LIST.getValue() -> "list_3drama"
            MiniDramaFeedCardStyle.MINI_DRAMA_FEED_CARD_STYLE_HIGHLIGHT_VIDEO.getValue() -> "highlight"
            else -> ""
        }
    }

    /**
     * Only stage is required. Null Boolean flags and null enum arguments leave their keys out of
     * the event, so "absent" stays distinct from "false". The exceptions are need_retry and
     * has_valid_video_data, which are always sent, with null reported as "0".
     */
    fun reportSpecialCardFlow(
        stage: CardStage,
        requestNum: Int? = null,
        needRetry: Boolean? = null,
        cardStyle: String? = null,
        removeFrom: String? = null,
        didDuration: Long? = null,
        duration: Long? = null,
        errorCode: String? = null,
        errorMessage: String? = null,
        shouldShowCard: Boolean? = null,
        shouldShowDramaTab: Boolean? = null,
        shouldShowInnerfeed: Boolean? = null,
        shouldShowInsertVideo: Boolean? = null,
        insertScene: DramaFeedCardInsertScene? = null,
        finalInsertScene: DramaFeedCardInsertScene? = null,
        contentType: DramaContentType? = null,
        hasValidVideoData: Boolean? = null,
        hasDramaTab: Boolean? = null,
    ) {
        val params = ParamsBuilder()
        params.putSanitized("stage", stage.getStage())
        params.putObject(requestNum, "request_num")
        // Null and false both become "0" here, unlike the optional flags below.
        params.putSanitized("need_retry", if (needRetry == true) "1" else "0")
        params.putSanitized("card_style", cardStyle)
        params.putSanitized("remove_from", removeFrom)
        params.putObject(duration, "duration")
        params.putSanitized("error_code", errorCode)
        params.putSanitized("error_message", errorMessage)
        params.putObject(didDuration, "did_duration")
        params.putSanitized("has_valid_video_data", if (hasValidVideoData == true) "1" else "0")
        shouldShowCard?.let { params.putString("should_show_card", if (it) "1" else "0") }
        shouldShowDramaTab?.let { params.putString("should_show_drama_tab", if (it) "1" else "0") }
        shouldShowInnerfeed?.let { params.putString("should_show_innerfeed", if (it) "1" else "0") }
        // Enums are sent as their integer value, not their name.
        insertScene?.let { params.putInt(it.value, "insert_scene") }
        finalInsertScene?.let { params.putInt(it.value, "final_insert_scene") }
        contentType?.let { params.putInt(it.value, "content_type") }
        hasDramaTab?.let { params.putString("has_drama_tab", if (it) "1" else "0") }
        params.putString("enforce_login", if (enforceLogin) "1" else "0")
        // 插入视频是否展示
        shouldShowInsertVideo?.let { params.putString("should_show_insert_video", if (it) "1" else "0") }

        // Sends the whole map the builder collected, so keys skipped above are simply absent.
        EventTracker.trackEventAll("drama_dnu_special_card_flow", params.params)
    }

    /**
     * Stores scene as finalInsertScene and logs it beside the earlier insertScene. It then reports
     * FINAL_DESTINATION with the stored object state; card style, durations and error fields stay
     * null and are omitted.
     */
    fun reportFinalDestination(scene: DramaFeedCardInsertScene) {
        finalInsertScene = scene
        var stage = CardStage.FINAL_DESTINATION
        val builder = StringBuilderUtils.newBuilder()
        builder.append("current scene :")
        builder.append(scene.name)

        builder.append(" insertScene : ")
        builder.append(insertScene?.name)

        StringBuilderUtils.logBuilder(builder)
        reportSpecialCardFlow(
            stage,
            insertScene = DramaFeedCardReporter.insertScene,
            finalInsertScene = finalInsertScene,
            contentType = contentType,
            hasValidVideoData = hasValidVideoData,
            hasDramaTab = hasDramaTab
        )
    }
}
