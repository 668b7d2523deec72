/*
 * Holds one snapshot of login state, view counts, the current page and day, and several integer
 * flags. The class prints all of them through a hand-written string form.
 */
package app.ui

data class BusinessDataModel(
    val isLogin: Int,
    val currentFypVv: Int,
    val currentVv: Int,
    val currentPage: String,
    val currentDay: Int,
    var isInFyp: Int,
    val isWithinNvv: Int,
    val isWithinNDays: Int
) {

    /**
     * Lists every field in declaration order. isInFyp is the only var, so the text shows its value
     * at the time of the call.
     */
    override fun toString(): String {
        return "BusinessDataModel(" +
                "isLogin=" + isLogin + ", " +
                "currentFypVv=" + currentFypVv + ", " +
                "currentVv=" + currentVv + ", " +
                "currentPage=" + currentPage + ", " +
                "currentDay=" + currentDay + ", " +
                "isInFyp=" + isInFyp + ", " +
                "isWithinNvv=" + isWithinNvv + ", " +
                ("isWithinNDays=" + isWithinNDays) +
                ")"
    }
}
