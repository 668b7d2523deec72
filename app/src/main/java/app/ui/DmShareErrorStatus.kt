/*
 * Defines the outcomes of sharing to direct messages. Each pairs a top-level code (0 for success,
 * -1 for every failure here) with a distinct sub-code and a message. toErrorStatus turns one into
 * the general ErrorStatus, keeping all three values and leaving detailErrorMsg at its empty
 * default.
 */
package app.ui

data class DmShareErrorStatus(
    val errorCode: Int,
    val subErrorCode: Int,
    val errorMsg: String
) {
    companion object {
        val SUCCESS = DmShareErrorStatus(0, 20000, "Success.")
        /**
         * The sub-code matches ErrorStatus.SHARE_CANCELLED, but the top-level code is -1 rather
         * than -2.
         */
        val CANCELLED = DmShareErrorStatus(-1, 20013, "Cancel.")
        val NEED_UPGRADE = DmShareErrorStatus(-1, 22000, "Need to Upgrade TikTok Version.")
        val USER_MISMATCH =
            DmShareErrorStatus(-1, 22001, "Logged in user different than other platform.")
        val NO_DM_PERMISSION = DmShareErrorStatus(-1, 22002, "User has no DM Permission.")
        val SHARE_DM_FAILED = DmShareErrorStatus(-1, 22003, "Share to DM failed.")
        val MISSING_PARAMETER = DmShareErrorStatus(-1, 22004, "Missing the required parameter.")
        val INVALID_DM_SCHEMA = DmShareErrorStatus(-1, 22005, "Invalid DM Schema.")
        val COPYRIGHT_INVALID = DmShareErrorStatus(-1, 22006, "Copyright Invalid.")
    }

    fun toErrorStatus(): ErrorStatus {
        return ErrorStatus(errorCode, subErrorCode, errorMsg)
    }
}
