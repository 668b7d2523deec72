/*
 * Poll view state with three properties fixed in the class body: a one-shot flag starting false, a
 * publish flag held at false, and a one-shot carrying a nullable BulletinPoll that starts as null.
 */
package app.ui

import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinPoll

internal class BulletinPollState : ViewState {

    /**
     * Each instance builds its own OneShot objects, so equality between instances rests on
     * OneShot's equals.
     */
    val optionCountLimit = OneShot(false)
    val canPublish = false
    val publishEvent = OneShot<BulletinPoll?>(null)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BulletinPollState) return false

        if (optionCountLimit != other.optionCountLimit) return false
        if (canPublish != other.canPublish) return false
        if (publishEvent != other.publishEvent) return false

        return true
    }

    override fun hashCode(): Int {
        var result = optionCountLimit.hashCode()
        result = 31 * result + canPublish.hashCode()
        result = 31 * result + publishEvent.hashCode()
        return result
    }

    override fun toString(): String {
        return "BulletinPollState(optionCountLimit=$optionCountLimit, canPublish=$canPublish, publishEvent=$publishEvent)"
    }

}
