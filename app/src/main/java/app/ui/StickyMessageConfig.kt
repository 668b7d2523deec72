/*
 * Disabled by default; each instance gets its own empty list, but copy() shares it.
 */
package app.ui

data class StickyMessageConfig(
        val enabled: Boolean = false,
        val methodList: MutableList<String> = mutableListOf<String>(),
        val capacityPerMethod: Int = 1,
        val timeLimit: Int = 10000,
        val tillTime: Int = 180000
)
