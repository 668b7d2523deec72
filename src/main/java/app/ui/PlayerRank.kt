/*
 * Holds the winner and loser lists of RankUser2, with hand-written hashing and equality that
 * compare both lists element by element in order.
 */
package app.ui

data class PlayerRank(
    var winnerList: List<RankUser2>,
    var loserList: List<RankUser2>
) {
    override fun hashCode(): Int {
        // Two empty lists each hash to 1, which gives 31*1+1 = 32.
        var result = winnerList.hashCode()
        result = 31 * result + loserList.hashCode()
        return result
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }

        // Requires exactly the same runtime class, not merely an instance check.
        if (o == null || this.javaClass != o.javaClass) {
            return false
        }

        val that = o as PlayerRank

        if (winnerList != that.winnerList) {
            return false
        }

        if (loserList != that.loserList) {
            return false
        }

        return true
    }

    override fun toString(): String {
        return "PlayerRank(winnerList=" + this.winnerList + ", loserList=" + this.loserList + ")"
    }
}
