/*
 * Carries an invoke id, empty by default, and a required kick-out reason code.
 */
package app.ui

data class LinkMicKickoutAllGuestsParam(
    @JvmField internal val invokeId: String = "",
    @JvmField internal val kickOutAllReason: Long
)
