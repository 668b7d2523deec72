/*
 * Immutable holder for a countdown's start time, description text, font and color. equals treats
 * two instances as equal only when all four properties match, and hashCode folds the same four
 * with the 31 multiplier, counting a null as 0, so equal instances always hash alike.
 */
package app.ui

/**
 * 倒计时模型
 */
class CountDownModel2(
        val descFont : Int,
        val startCountDownTime : Long?,
        val desc : String?,
        val descColor : Int
){

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CountDownModel2) return false
        if (desc != other.desc) return false
        if (startCountDownTime != other.startCountDownTime) return false
        if (descFont != other.descFont) return false
        if (descColor != other.descColor) return false
        return true
    }

    override fun hashCode(): Int {
        var result = desc?.hashCode() ?: 0
        result = 31 * result + (startCountDownTime?.hashCode() ?: 0)
        result = 31 * result + descFont
        result = 31 * result + descColor
        return result
    }

    override fun toString(): String {
        return "CountDownModel(desc=$desc, startCountDownTime=$startCountDownTime, descFont=$descFont, descColor=$descColor)"
    }

}
