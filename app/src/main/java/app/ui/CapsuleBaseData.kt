/*
 * Holds five mutable measurements of one run (fatal-error stage, time-out flag, duration, cache
 * stage and an optional cancel scene) and gives them value semantics: two instances compare equal,
 * hash alike and print alike exactly when all five fields match.
 */
package app.ui

class CapsuleBaseData {
    var fatalErrorStage: String = ""

    var isTimeOut: Boolean = false

    var duration: Long = 0L

    var cacheStage: String = ""

    var userCancelScene: String? = null

    override fun toString(): String {
        return "CapsuleBaseData(fatalErrorStage=$fatalErrorStage, isTimeOut=$isTimeOut, duration=$duration, cacheStage=$cacheStage, userCancelScene=$userCancelScene)"
    }

    override fun hashCode(): Int {
        var result = fatalErrorStage.hashCode()
        result = 31 * result + isTimeOut.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + cacheStage.hashCode()
        // A null userCancelScene adds 0 to the hash, and equals treats two nulls as matching.
        result = 31 * result + (userCancelScene?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CapsuleBaseData) return false

        if (fatalErrorStage != other.fatalErrorStage) return false
        if (isTimeOut != other.isTimeOut) return false
        if (duration != other.duration) return false
        if (cacheStage != other.cacheStage) return false
        if (userCancelScene != other.userCancelScene) return false

        return true
    }
}
