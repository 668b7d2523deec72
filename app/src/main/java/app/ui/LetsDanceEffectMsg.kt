/*
 * Holds a message type, two integer arguments and one string argument.
 */
package app.ui

data class LetsDanceEffectMsg(
        val msgType: Int,
        val arg1: Int,
        val arg2: Int,
        val arg3: String
)
