/*
 * Event data carrying a scene host, built on FlagState5 with false.
 */
package app.ui

data class OnResumeEvent(val groupScene: SceneHost6) : FlagState5(false) {
    override fun toString() = "OnResume(groupScene=$groupScene)"
}
