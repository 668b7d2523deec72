/*
 * A ToolBase item holding a game play type, ability name and started flag, printed as
 * GamePlayContent.
 */
package app.ui

data class GamePlayContent2(val type: GamePlayType2, val abilityName: String, val hasStartedPlay: Boolean): ToolBase() {
    override fun toString(): String =
        "GamePlayContent(type=$type, abilityName=$abilityName, hasStartedPlay=$hasStartedPlay)"
}
