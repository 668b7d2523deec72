package app.ui

/**
 * Maps an enter-from string to the ChatEventType whose etString matches exactly, falling back to
 * UNKNOWN. When the debug flag is on, an unknown value also shows a toast on the top fragment.
 */
object QuickMessageEnterFromParser {
    fun parseEnterFrom(enterFrom: String): ChatEventType =
        (ChatEventType.values().find { it.etString == enterFrom } ?: ChatEventType.UNKNOWN).also {
            if (it == ChatEventType.UNKNOWN && EnableQuickMessageEnterFromDebug.isEnable())
                ActivityStack.getTop()?.topFragment?.let { fragment ->
                    FragmentToast(fragment).showMessage("[$enterFrom] is not added to QuickMessageEnterFrom. Please add it or contact @sam.rivera!!!")
                }
        }
}
