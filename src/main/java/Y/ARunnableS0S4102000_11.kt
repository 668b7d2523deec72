/*
 * Sends an explore-page topic analytics event: taskType 0 reports a show and 1 reports a click.
 * Both handlers build the same parameter set in a ParamsBuilder and differ only in the event name
 * passed to EventTracker43.trackEventAll. Each handler runs inside a static wrapper that opens and
 * closes a TraceLogger label and drops exceptions that ExceptionFilter marks as ignorable. Any
 * other taskType sends nothing.
 */
package Y

import X.EventTracker43
import X.ExceptionFilter
import X.ExploreSession
import X.ExploreTracker
import X.ParamsBuilder
import X.TraceLogger

/**
 * topicPosition is zero-based and reported one-based. firstScreen may be null, and null is
 * reported the same as false.
 */
open class ARunnableS0S4102000_11(
    @JvmField val topicId: String,
    @JvmField val topicName: String,
    @JvmField val topicPosition: Int,
    @JvmField val cardPosition: String,
    @JvmField val cardIndex: Int,
    @JvmField val firstScreen: Boolean?,
    @JvmField val requestId: String,
    @JvmField val taskType: Int,
) : Runnable {
    companion object {
        @JvmStatic
        fun runTopicShow(runnable: ARunnableS0S4102000_11) {
            // If an exception is rethrown, the matching TraceLogger.end is not reached.
            TraceLogger.begin("ExploreMobUtils@18af.logTopicShow\$1")
            try {
                runnable.reportTopicShow()
            } catch (exception: Throwable) {
                if (!ExceptionFilter.isIgnorable(exception)) {
                    throw exception
                }
            }
            TraceLogger.end("ExploreMobUtils@18af.logTopicShow\$1")
        }

        @JvmStatic
        fun runTopicClick(runnable: ARunnableS0S4102000_11) {
            TraceLogger.begin("ExploreMobUtils@18af.logTopicClick\$1")
            try {
                runnable.reportTopicClick()
            } catch (exception: Throwable) {
                if (!ExceptionFilter.isIgnorable(exception)) {
                    throw exception
                }
            }
            TraceLogger.end("ExploreMobUtils@18af.logTopicClick\$1")
        }
    }

    fun reportTopicShow() {
        ParamsBuilder().apply {
            // explore_topic is a value built from both topicId and topicName, while
            // explore_topic_id carries the id alone.
            putSanitized("explore_topic", ExploreTracker.buildExploreTopic(topicId, topicName))
            putSanitized("explore_topic_id", topicId)
            // putInt takes the value first and the key second, the reverse of putSanitized.
            // topicPosition 0 is sent as 1.
            putInt(topicPosition + 1, "topic_position")
            putSanitized("enter_from", "homepage_explore")
            putSanitized("card_position", cardPosition)
            putInt(cardIndex, "card_index")
            // Only an explicit true gives 1; both false and null give 0.
            putInt(if (firstScreen == true) 1 else 0, "is_first_screen")
            putSanitized("request_id", requestId)
            // is_first_refresh is looked up from requestId in ExploreSession, so it depends on
            // session state at the moment this runs.
            putSanitized("is_first_refresh", ExploreSession.isFirstRefresh(requestId))
            // params is the builder's own property, read inside apply after every put above has
            // run.
            EventTracker43.trackEventAll("ttexp_topic_show", params)
        }
    }

    /**
     * Uses the same keys and values as reportTopicShow, so show and click events can be joined on
     * them.
     */
    fun reportTopicClick() {
        ParamsBuilder().apply {
            putSanitized("explore_topic", ExploreTracker.buildExploreTopic(topicId, topicName))
            putSanitized("explore_topic_id", topicId)
            putInt(topicPosition + 1, "topic_position")
            putSanitized("enter_from", "homepage_explore")
            putSanitized("card_position", cardPosition)
            putInt(cardIndex, "card_index")
            putInt(if (firstScreen == true) 1 else 0, "is_first_screen")
            putSanitized("request_id", requestId)
            putSanitized("is_first_refresh", ExploreSession.isFirstRefresh(requestId))
            EventTracker43.trackEventAll("ttexp_topic_click", params)
        }
    }

    /**
     * Values other than 0 and 1 return without sending any event.
     */
    final override fun run() {
        when (taskType) {
            0 -> runTopicShow(this)
            1 -> runTopicClick(this)
            else -> return
        }
    }

    override fun toString(): String = "${taskType}_${super.toString()}"
}
