/*
 * Pairs two read-only sets of container strings; either set may contain null entries.
 */
package app.ui

data class StoryFCPContainerInfo(
    val nTo1ContainerList: Set<String?>,
    val nToMContainerList: Set<String?>
)
