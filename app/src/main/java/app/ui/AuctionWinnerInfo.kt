/*
 * Holds one auction winner entry. The three-argument constructor sets isWinner to false. hashCode
 * uses the same four fields as the generated equals, folded with multiplier 31 in the order
 * userId, nickName, avatar, isWinner.
 */
package app.ui

/*
* 中标信息
* */
data class AuctionWinnerInfo(val isWinner: Boolean?, val nickName: String?, val avatar: String?, val userId: Long?) {
    constructor(nickName: String?, avatar: String?, userId: Long?) : this(false, nickName, avatar, userId)

    override fun hashCode(): Int {
        var result = userId?.hashCode() ?: 0
        result = result * 31 + (nickName?.hashCode() ?: 0)
        result = result * 31 + (avatar?.hashCode() ?: 0)
        return result * 31 + (isWinner?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "AuctionWinnerInfoData(userId=$userId, nickName=$nickName, avatar=$avatar, isWinner=$isWinner)"
}
