/*
 * Wraps a playback progress and its Aweme as an event posted plain or sticky through EventBus2,
 * compared by value.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.governance.eventbus.IEvent

class LiveTaskPlayerProgressEvent(

    /**
     * 播放进度
     */
    val progress:Float,

    val aweme:Aweme?

):IEvent{

    override fun post()= apply {

        EventBus2.post(this)

    }

    override fun postSticky()= apply {

        EventBus2.postSticky(this)

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LiveTaskPlayerProgressEvent) {
            return false
        }
        if (aweme != other.aweme) {
            return false
        }
        // Float.compareTo treats NaN as equal to itself and -0.0f as differing from 0.0f, which
        // stays consistent with hashCode.
        return progress.compareTo(other.progress) == 0
    }

    override fun hashCode(): Int = (aweme?.hashCode() ?: 0) * 31 + progress.hashCode()

    override fun toString(): String = "LiveTaskPlayerProgressEvent(aweme=$aweme, progress=$progress)"

}
