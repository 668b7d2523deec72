/*
 * Holds the edit preview's story flags, both off by default, with the filter repo key taken from
 * AvatarStoryChecker unless one is given.
 */
package app.ui

/**
 * Story-related flags for the edit preview component.
 */
data class EditPreviewStoryConfig(
    val enableBackgroundLoadVE: Boolean = false,
    val disableEPNLE: Boolean = false,
    val storyFilterRepoKey: String = AvatarStoryChecker.getStoryFilterRepoKey()
) {
    override fun toString(): String =
        "EditPreviewComponentStoryConfig(enableBackgroundLoadVE=$enableBackgroundLoadVE, disableEPNLE=$disableEPNLE, storyFilterRepoKey=$storyFilterRepoKey)"
}
