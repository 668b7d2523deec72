/*
 * Holds the display state of a countdown label: its type, duration, title text and styling, the
 * shown user, the add time and visibility flags, plus a callback that supplies elapsed time in ms.
 * Through Switchable2, the on/off switch is the detached flag, and copy() builds a new instance
 * from the same field values. Equality and hashing use the same set of fields, leaving out
 * detached and the callback.
 */
package app.ui

import android.graphics.Color
import com.bytedance.android.live.base.model.user.User

class LabelGeniusConfigNew(
    var labelType: CountDownState2,
    var duration: Int = 0,
    val timeTextColor: Int = -1,
    var boardTitle: String = "",
    val boardTextColor: Int? = null,
    val boardTextSize: Float? = null,
    val showingUser: User? = null,
    var addTime: Long = 0,
    var detached: Boolean,
    var isVisible: Boolean = true,
    var isForceHideTime: Boolean = false,
    val passTimeInTimeMsAction: () -> Long

) :
    Switchable2 {

    /**
     * Computed per instance from a fixed hex string with Color.BLUE as the fallback argument
     * rather than passed in, so copies compute it again.
     */
    val countDownTimeTextColor: Int =
        DisplayUtils3.parseColorOr(Color.BLUE, "#25F4EE")

    override fun isOn(): Boolean {
        return detached
    }

    override fun setOn(on: Boolean) {
        detached = on
    }

    /**
     * The copy shares the same User reference and callback with the original, while later changes
     * to the var fields of either object don't affect the other.
     */
    override fun copy(): Switchable2 {
        return LabelGeniusConfigNew(
            labelType, duration,
            timeTextColor, boardTitle, boardTextColor, boardTextSize, showingUser, addTime,
            detached, isVisible, isForceHideTime, passTimeInTimeMsAction
        )
    }

    override fun equals(other: Any?): Boolean {
        if (other !is LabelGeniusConfigNew) {
            return false
        }
        // labelType is compared by identity, and users match on id alone, so two different User
        // objects with the same id count as equal, and two null users also match.
        return labelType === other.labelType &&
                duration == other.duration &&
                timeTextColor == other.timeTextColor &&
                boardTitle == other.boardTitle &&
                countDownTimeTextColor == other.countDownTimeTextColor &&
                boardTextColor == other.boardTextColor &&
                boardTextSize == other.boardTextSize &&
                showingUser?.id == other.showingUser?.id &&
                addTime == other.addTime && isVisible == other.isVisible &&
                isForceHideTime == other.isForceHideTime

    }

    override fun hashCode(): Int {
        var result = labelType.hashCode()
        result = 31 * result + duration
        result = 31 * result + timeTextColor
        result = 31 * result + countDownTimeTextColor
        result = 31 * result + boardTitle.hashCode()
        result = 31 * result + (boardTextColor?.hashCode() ?: 0)
        result = 31 * result + (boardTextSize?.hashCode() ?: 0)
        // Mirrors equals by hashing the user id rather than the User, so equal objects hash alike.
        result = 31 * result + (showingUser?.id?.hashCode() ?: 0)
        result = 31 * result + addTime.hashCode()
        result = 31 * result + (isVisible.hashCode())
        result = 31 * result + (isForceHideTime.hashCode())
        return result
    }

    override fun toString(): String {
        return "LabelGeniusConfigNew(labelType=$labelType, duration=$duration, timeTextColor=$timeTextColor, countDownTimeTextColor=$countDownTimeTextColor, boardTitle=$boardTitle, boardTextColor=$boardTextColor, boardTextSize=$boardTextSize, showingUser=$showingUser, addTime=$addTime, detached=$detached, isVisible=$isVisible, isForceHideTime=$isForceHideTime, passTimeInTimeMsAction=$passTimeInTimeMsAction)"
    }

}
