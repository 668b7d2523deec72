/*
 * Holds the Int hasSlideDownRs, an entry gid and watched gids, with defaults of zero, an empty
 * string and CubeList.of().
 */
package app.ui

data class InnerFlowRsContext(
    val hasSlideDownRs: Int = 0,
    val enterInflowGid: String = "",
    val watchedGids: CubeList<String> = CubeList.of(),
) {

    override fun toString(): String {
        return "InnerFlowRsContext(hasSlideDownRs=$hasSlideDownRs, enterInflowGid=$enterInflowGid, watchedGids=$watchedGids)"
    }
}
