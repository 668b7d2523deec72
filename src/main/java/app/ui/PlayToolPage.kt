/*
 * Describes which play-tool page to open and where it was entered from. The short constructor
 * fixes the entry to play_panel, with no playbook id and an empty showEntrance.
 */
package app.ui

data class PlayToolPage(
    /**
     * 玩法页子项的类型
     */
    val playToolPageType: PlayToolEventType,
    val entranceFrom: String?,
    val entranceFromPlaybookId: Long? = null,
    val trafficSource: String?,
    val showEntrance: String
) {
    /**
     * 以 "play_panel" 作为入口打开玩法页, showEntrance 为空字符串.
     */
    constructor(
        playToolPageType: PlayToolEventType,
        trafficSource: String
    ) : this(
        playToolPageType = playToolPageType,
        entranceFrom = "play_panel",
        trafficSource = trafficSource,
        showEntrance = ""
    )
}
