/*
 * Gathers mention panel settings into one MentionPanelState2 and returns it only after a scene
 * name other than "undefined" has been set.
 */
package app.ui

/**
 * Mention 面板配置构造器
 */
class MentionSceneBuilder {
    private val config = MentionPanelState2()

    fun setCellClasses(vararg cellClass: Class<out MentionListCell>) {
        config.cellClasses = cellClass.asList()
    }

    fun getConfig() = config.apply {
        if (sceneName == "undefined") {
            throw IllegalArgumentException("Mention scene must be specified.")
        }
    }
}
