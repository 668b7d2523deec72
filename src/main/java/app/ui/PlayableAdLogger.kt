/*
 * Builds and sends analytics events for one playable ad item, the Aweme passed in. The init block
 * defines each event once, choosing its root name from the ad's portrait-to-landscape flag. The
 * mutable counters and timestamps are plain public fields that other classes, such as
 * PlayableTracker, read and write. logStatusShow turns the current renderState into a success or
 * failure show event.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.aweme.feed.model.Aweme

class PlayableAdLogger(val aweme: Aweme) : AbsLogicHolder(aweme) {
    /**
     * Only 2 and 3 lead to an event in logStatusShow, so the starting value 1 logs nothing until
     * another class changes it.
     */
    var renderState: Int = 1

    /**
     * -1L marks a time that has not been recorded yet, and PlayableTracker.bindAweme checks
     * showTime against this value.
     */
    var loadStartTime = -1L
    var showTime = -1L

    var lastEventTime = 0L

    var showCount = 0
    var clickCount = 0

    var hasShown = false
    var component: AnoleComponentModel? = null

    /**
     * This holder adds no sub-logics of its own.
     */
    override val internalLogics: Array<Logic<*>> = emptyArray()

    val EVENT_STAY_DURATION: AnoleEvent

    val EVENT_REMOVE_LOADING_PAGE: AnoleEvent

    val EVENT_VIEWABLE_TRUE: AnoleEvent

    val EVENT_VIEWABLE_FALSE: AnoleEvent

    val EVENT_SHOW: AnoleEvent

    val EVENT_SHOW_FAIL: AnoleEvent

    val EVENT_USER_CLICK: AnoleEvent

    val EVENT_LEAVE_AFTER_PLAY: AnoleEvent

    init {
        // Every event below except EVENT_LEAVE_AFTER_PLAY uses this root, so a
        // portrait-to-landscape ad reports under draw_ad and any other ad under playable_ad.
        val eventRoot = if (aweme.awemeRawAd.isPortraitToLandscape) "draw_ad" else "playable_ad"

        EVENT_STAY_DURATION = AnoleEventSet.anoleEventDefinition(eventRoot, "playable_stay_duration",
            "playable_ad",
            CommonPlayableKeys.group(PlayableEventKeys.duration, PlayableEventKeys.status)
        )

        EVENT_REMOVE_LOADING_PAGE = AnoleEventSet.anoleEventDefinition(eventRoot, "remove_loading_page",
            "playable_ad",
            CommonPlayableKeys.group(PlayableEventKeys.loadingStatus, PlayableEventKeys.loadDuration)
        )

        EVENT_VIEWABLE_TRUE = AnoleEventSet.anoleEventDefinition(eventRoot, "viewable_true",
            "playable_ad"
        )

        EVENT_VIEWABLE_FALSE = AnoleEventSet.anoleEventDefinition(eventRoot, "viewable_false",
            "playable_ad"
        )

        EVENT_SHOW = AnoleEventSet.anoleEventDefinition(eventRoot, "othershow",
            "playable_ad",
            CommonPlayableKeys.group(PlayableEventKeys.componentId, PlayableEventKeys.componentType)
        )

        EVENT_SHOW_FAIL = AnoleEventSet.anoleEventDefinition(eventRoot, "othershow_fail",
            "playable_ad",
            CommonPlayableKeys.group(
                PlayableEventKeys.failReason,
                PlayableEventKeys.failedDetailReason,
                PlayableEventKeys.componentId,
                PlayableEventKeys.componentType
            )
        )

        EVENT_USER_CLICK = AnoleEventSet.anoleEventDefinition(eventRoot, "playable_infeed_user_click",
            "playable_ad",
            CommonPlayableKeys.group(PlayableEventKeys.ifFirstTime)
        )

        // The root is fixed to draw_ad here whatever the ad's orientation flag.
        EVENT_LEAVE_AFTER_PLAY = AnoleEventSet.anoleEventDefinition("draw_ad", "leave_after_play",
            "playable_ad",
            CommonPlayableKeys.group(PlayableEventKeys.playableClickTimes)
        )
    }

    /**
     * With renderState 2 this logs EVENT_SHOW, and with 3 it logs EVENT_SHOW_FAIL with the fail
     * reasons from CommerceLogExtra; any other state sends nothing. A null component sends null id
     * and type.
     */
    fun logStatusShow() {
        when (renderState) {
            2 -> {
                logAd(EVENT_SHOW) {
                    putParam(PlayableEventKeys.componentId, component?.id)
                    putParam(PlayableEventKeys.componentType, component?.componentModelString)
                }
            }
            3 -> {
                logAd(EVENT_SHOW_FAIL) {
                    putParam(PlayableEventKeys.failReason, CommerceLogExtra.failReason)
                    putParam(PlayableEventKeys.failedDetailReason, CommerceLogExtra.failedDetailReason)
                    putParam(PlayableEventKeys.componentId, component?.id)
                    putParam(PlayableEventKeys.componentType, component?.componentModelString)
                }
            }
        }
    }
}
