/*
 * Reports whether a click source is one of the two playbook scenes; a null source gives false.
 */
package app.ui

object PlaybookChecker {
    fun isPlaybookScene(clickFrom: String?) =
        clickFrom in listOf("playbook", "setting_playbook")
}
