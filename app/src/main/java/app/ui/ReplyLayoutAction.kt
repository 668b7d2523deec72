/*
 * Holds one no-argument reset callback, typed as MarkerInterface6.
 */
package app.ui

data class ReplyLayoutAction(
        val onResetReply: () -> Unit
) : MarkerInterface6
