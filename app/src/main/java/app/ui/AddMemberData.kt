/*
 * Carries the chat type, group type and source for add-member events, plus first-request and
 * start-time state.
 */
package app.ui

data class AddMemberData(
    val chatType: String = "",
    val groupType: String = "",
    val fromSource: String = "",
    var isFirstRequestInPanel: Boolean = true,
    var totalDurationStart: Long = UNSET.toLong(),
)  {

    companion object {
        const val UNSET = 0
    }
}
