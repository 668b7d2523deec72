/*
 * List item of thumbnail, name and score; identity and content checks both use data-class
 * equality, with no change payload.
 */
package app.ui

internal data class GameChallengeFakeCreateMsgData(
    val thumbnail: String,
    val name: String,
    val score: Double
) : DiffItem2 {
    override fun areItemTheSame(newItem: DiffItem2): Boolean = newItem == this
    override fun areContentsTheSame(newItem: DiffItem2): Boolean = newItem == this
    override fun getChangePayload(newItem: DiffItem2): Any? = null
}
