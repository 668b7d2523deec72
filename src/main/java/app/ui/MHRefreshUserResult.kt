/*
 * A callback result whose sourceTrace is also passed to the CallbackResult constructor, and every
 * field has a default.
 */
package app.ui

data class MHRefreshUserResult(
        val logId: String = "",
        val channelId: Long = 0,
        val isCrossArch: Boolean = true,
        val sourceTrace: List<String> = emptyList()) : CallbackResult(sourceTrace)
