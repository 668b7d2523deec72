/*
 * Saves a draft with the sequence bubble disabled, then leaves the screen: it pops the navigation
 * scene if it holds more than one scene, else finishes the host's component.
 */
package app.ui

class NonMainPathExitTask(
    private val host: AutoPickLoadingComponent
) {
    suspend fun execute() {
        host.saveDraftAndExit(isCouldShowSequenceBubble = false)
        val navigationScene = host.host.findNavigationScene()
        if (navigationScene != null && navigationScene.sceneList.size > 1) {
            navigationScene.pop()
        } else {
            val component = FragmentManagerProvider.findComponent(host.host)
            component?.finish()
        }
    }
}
