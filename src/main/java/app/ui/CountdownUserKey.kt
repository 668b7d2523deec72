/*
 * Wraps a countdown user and its list position as a diff item. Its identity check compares user
 * id, linkmic id, score, rank, index and the enigma mask flag, while its content check accepts any
 * other key.
 */
package app.ui

import webcast.data.multi_guest_play.CountdownForAllUser

class CountdownUserKey(countdownUser: CountdownForAllUser, index: Int)
    : ListDiffItem<Any> {
    val countdownUser: CountdownForAllUser = countdownUser
    val index: Int = index

    override fun isSameItem(target: Any?): Boolean {
        // The mask flags are compared through safe calls: two users that both lack enigma info
        // match (null equals null), but a user with no info never matches one whose flag is false.
        if (target is CountdownUserKey && target.countdownUser.userId == this.countdownUser.userId && target.countdownUser.linkmicId == this.countdownUser.linkmicId && target.countdownUser.score == this.countdownUser.score && target.countdownUser.rank == this.countdownUser.rank && target.index == this.index && target.countdownUser.enigmaInfo?.isEnigmaMaskOn == this.countdownUser.enigmaInfo?.isEnigmaMaskOn) {
            return true
        }
        return false
    }

    override fun isSameContent(target: Any?): Boolean {
        return target is CountdownUserKey
    }
}
