/*
 * Tells whether a type string is the AI transition type by exact string match.
 */
package app.ui

object AiTransitionUtils {
    const val TYPE_DEFAULT = 0
    @JvmStatic
    fun isAiTransition(type: String): Boolean {
        return type == "ai_transition"
    }
}
